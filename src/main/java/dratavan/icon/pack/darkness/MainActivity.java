/*
 * Builds the main screen: configures the shared ImageLoader with defaults, then fills two lists.
 * The launcher list gets one card per entry of IntentHelper's parallel NAMES and PACKAGES arrays,
 * marked applicable when the package manager returns a launch intent for that package. The
 * wallpaper list is read from a string array three entries at a time.
 */
package dratavan.icon.pack.darkness;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

import dratavan.icon.pack.darkness.adapter.LauncherItem;
import dratavan.icon.pack.darkness.adapter.LauncherListAdapter;
import dratavan.icon.pack.darkness.adapter.WallListAdapter;
import dratavan.icon.pack.darkness.core.wallpaper.WallpaperItem;
import dratavan.icon.pack.darkness.util.IntentHelper;

public class MainActivity extends Activity {

    /**
     * Set to the most recently created activity in onCreate and never cleared here.
     */
    public static MainActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        LauncherListAdapter launchers = new LauncherListAdapter(this);
        // Index i must mean the same launcher in NAMES and PACKAGES, and the card order is the
        // array order.
        for (int i = 0; i < IntentHelper.NAMES.length; i++) {
            // The icon is the drawable named as the name string.
            int icon = getResources().getIdentifier(getResources().getResourceEntryName(IntentHelper.NAMES[i]),
                    "drawable", getPackageName());
            // An installed launcher is one that can be opened.
            launchers.items.add(new LauncherItem(getString(IntentHelper.NAMES[i]), icon,
                    getPackageManager().getLaunchIntentForPackage(IntentHelper.PACKAGES[i]) != null));
        }
        ((RecyclerView) findViewById(R.id.launcher_list)).setAdapter(launchers);

        String[] data = getResources().getStringArray(R.array.wallpapers);
        List<WallpaperItem> wallpapers = new ArrayList<WallpaperItem>();
        // Entries come as name, full URL, thumbnail URL, so nine strings give three cards; the
        // array length must be a multiple of three or data[i + 2] runs past the end.
        for (int i = 0; i < data.length; i += 3) {
            wallpapers.add(new WallpaperItem(data[i], data[i + 1], data[i + 2]));
        }
        ((RecyclerView) findViewById(R.id.wall_list)).setAdapter(new WallListAdapter(this, wallpapers));
    }
}
