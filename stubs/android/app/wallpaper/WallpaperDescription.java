// Stand-in for the API 36 framework class that Robolectric's WallpaperManager shadow loads on SDK 35.
package android.app.wallpaper;

public final class WallpaperDescription {
}
