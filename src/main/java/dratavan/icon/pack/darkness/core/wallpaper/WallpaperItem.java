/*
 * Immutable record of one wallpaper: display name, full-image URL and thumbnail URL, read in
 * triples by MainActivity.
 */
package dratavan.icon.pack.darkness.core.wallpaper;

public final class WallpaperItem {

    public final String name;
    public final String url;
    public final String thumbnailUrl;

    public WallpaperItem(String name, String url, String thumbnailUrl) {
        this.name = name;
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
    }
}
