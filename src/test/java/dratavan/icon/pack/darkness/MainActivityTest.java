/*
 * Robolectric tests for the main screen. start registers fake launchers in the shadow package
 * manager before the activity is created, so MainActivity's launch-intent check sees them as
 * installed; startWithWallpapers replaces the wallpaper list with one local image and one missing
 * file. The RecyclerView stub binds every position as a direct child, so cards are reached by
 * child index, with GO and NOVA matching IntentHelper's array order. Background work such as image
 * loading and palette generation is driven to completion by waitFor.
 */
package dratavan.icon.pack.darkness;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import dratavan.icon.pack.darkness.adapter.LauncherItem;
import dratavan.icon.pack.darkness.adapter.LauncherListAdapter;
import dratavan.icon.pack.darkness.adapter.WallListAdapter;
import dratavan.icon.pack.darkness.core.wallpaper.WallpaperItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Absolute file URL of a local image; ".png" gives the full image and "_thumb.png" the
     * thumbnail.
     */
    private static final String EMBER = "file://" + new File("stubs/wallpapers/ember").getAbsolutePath();
    /**
     * Positions in IntentHelper.NAMES, and so in the launcher list.
     */
    private static final int GO = 7, NOVA = 15;

    private MainActivity activity;

    // Idles the main looper until done, for five seconds at most.
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 100 rounds of 50 ms give the five-second limit; on timeout it returns silently, so
        // callers assert afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private ViewGroup start(String... installedLaunchers) throws Exception {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        for (String launcher : installedLaunchers) {
            ComponentName main = new ComponentName(launcher, launcher + ".Main");
            // An activity answering MAIN with category LAUNCHER is what makes
            // getLaunchIntentForPackage return non-null; a package without one counts as not
            // installed.
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            packageManager.addActivityIfNotPresent(main);
            packageManager.addIntentFilterForActivity(main, filter);
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity.findViewById(R.id.launcher_list);
    }

    private ViewGroup startWithWallpapers() throws Exception {
        start();
        RecyclerView list = activity.findViewById(R.id.wall_list);
        // The second item points at a file that does not exist, to drive the failed-load and
        // failed-download paths.
        list.setAdapter(new WallListAdapter(activity, List.of(new WallpaperItem("Ember", EMBER + ".png",
                EMBER + "_thumb.png"), new WallpaperItem("Missing", "file:///none", "file:///none"))));
        return list;
    }

    private static View child(ViewGroup list, int position, int id) {
        return list.getChildAt(position).findViewById(id);
    }

    private Bitmap wallpaper() {
        // Null until something has set the system wallpaper in the shadow.
        return shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    private static boolean isLight(AlertDialog dialog) {
        TypedValue value = new TypedValue();
        dialog.getContext().getTheme().resolveAttribute(android.R.attr.isLightTheme, value, true);
        // isLightTheme resolves to nonzero only in a light theme, telling which theme the dialog
        // was built with.
        return value.data != 0;
    }

    @Test
    public void startShowsLauncherAndWallpaperCards() throws Exception {
        // 22 is the length of IntentHelper.NAMES; three wallpaper cards come from the resource
        // array.
        assertEquals(22, start().getChildCount());
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.wall_list)).getChildCount());
    }

    @Test
    public void applyShowsOnlyForInstalledLaunchersInTheirColour() throws Exception {
        ViewGroup launchers = start("com.teslacoilsw.launcher");
        View nova = launchers.getChildAt(NOVA);

        assertEquals(View.VISIBLE, nova.findViewById(R.id.apply).getVisibility());
        assertEquals(activity.getColor(R.color.Nova),
                ((ColorDrawable) nova.findViewById(R.id.card_header).getBackground()).getColor());
        // A launcher that is not registered keeps its apply view INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, child(launchers, GO, R.id.apply).getVisibility());
    }

    @Test
    public void applySendsTheLauncherItsIntentWithThisPackage() throws Exception {
        ViewGroup launchers = start("com.teslacoilsw.launcher", "com.gau.go.launcherex");

        child(launchers, NOVA, R.id.apply).performClick();
        Intent nova = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", nova.getAction());
        assertEquals(activity.getPackageName(), nova.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"));

        child(launchers, GO, R.id.apply).performClick();
        // Go takes the pack by broadcast, and afterwards its launch intent is started, which the
        // last assertion checks.
        Intent go = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.gau.go.launcherex.MyThemes.mythemeaction", go.getAction());
        assertEquals(activity.getPackageName(), go.getStringExtra("pkgname"));
        assertEquals("com.gau.go.launcherex", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void tapsReachTheListenerWhenOneIsSet() throws Exception {
        RecyclerView list = (RecyclerView) start();
        LauncherListAdapter launchers = new LauncherListAdapter(activity);
        LauncherItem nova = new LauncherItem("Nova", R.drawable.launcher_nova, false);
        launchers.items.addAll(List.of(nova, nova));
        list.setAdapter(launchers);
        List<Integer> taps = new ArrayList<Integer>();
        // The tap before the listener is set must not be recorded, so only the second tap yields
        // position 1.
        list.getChildAt(1).performClick();
        launchers.clickListener = taps::add;
        list.getChildAt(1).performClick();

        assertEquals(List.of(1), taps);
    }

    @Test
    public void thumbnailSetsTitleAndVibrantBarOrFailsQuietly() throws Exception {
        ViewGroup list = startWithWallpapers();
        View ember = list.getChildAt(0), missing = list.getChildAt(1);
        ColorDrawable bar = (ColorDrawable) ember.findViewById(R.id.wall_bar).getBackground();
        // The bar colour is what the Palette stub picks from the ember thumbnail; the missing file
        // must end with its progress view GONE.
        waitFor(() -> bar.getColor() == 0xFFFF5722 && missing.findViewById(R.id.progress).getVisibility() == View.GONE);

        assertEquals(0xFFFF5722, bar.getColor());
        assertEquals("Ember", ((TextView) ember.findViewById(R.id.wall_title)).getText().toString());
        assertEquals(View.GONE, missing.findViewById(R.id.progress).getVisibility());
        // A failed thumbnail leaves the title empty rather than showing the name.
        assertEquals("", ((TextView) missing.findViewById(R.id.wall_title)).getText().toString());
    }

    @Test
    public void applySetsTheFullImageAndSaysSo() throws Exception {
        child(startWithWallpapers(), 0, R.id.apply).performClick();
        AlertDialog downloading = ShadowAlertDialog.getLatestAlertDialog();
        // With no theme_style saved the style is 0, so the downloading dialog uses a light theme.
        assertTrue(downloading.isShowing() && isLight(downloading));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The Snackbar stub adds its TextView as the last child of the content view, so its
        // arrival marks the end of the apply.
        waitFor(() -> content.getChildAt(content.getChildCount() - 1) instanceof TextView);

        // The width of 540 shows the full image was set, not the thumbnail.
        assertEquals(540, wallpaper().getWidth());
        assertEquals("Wallpaper Ember has been applied",
                ((TextView) content.getChildAt(content.getChildCount() - 1)).getText().toString());
        // Both the dialog held here and the latest dialog must be closed once the wallpaper is
        // applied.
        assertFalse(downloading.isShowing() || ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void darkDialogCancelStopsTheDownloadAndAFailedDownloadClosesIt() throws Exception {
        ViewGroup list = startWithWallpapers();
        // Saving style 1 before the click makes the next dialog dark.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("theme_style", 1).commit();
        child(list, 0, R.id.apply).performClick();
        AlertDialog downloading = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(isLight(downloading));
        // The negative button goes to the wallpaper code's callback, which must close the dialog
        // and cancel the download.
        downloading.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(downloading.isShowing());
        // The condition should stay false, so this runs the full five seconds, giving a cancelled
        // download time to finish if it had not stopped.
        waitFor(() -> wallpaper() != null);
        assertNull(wallpaper());

        child(list, 1, R.id.apply).performClick();
        AlertDialog failing = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(failing.isShowing());
        // A download of the missing file must close its dialog by itself.
        waitFor(() -> !failing.isShowing());
        assertFalse(failing.isShowing());
    }
}
