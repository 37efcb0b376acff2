/*
 * Robolectric test used as a command: starts MainActivity on a 1700dp-tall screen with native
 * graphics, waits for the wallpaper thumbnails to load, prints each launcher card's title with its
 * apply state and each wallpaper title, then draws the window into a bitmap and saves it as a PNG.
 */
package dratavan.icon.pack.darkness;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command: prints the app's cards and saves a picture of its window to target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1700dp")
public class Launch {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup launchers = activity.findViewById(R.id.launcher_list);
        ViewGroup walls = activity.findViewById(R.id.wall_list);
        // Waits, at most five seconds, until the third wallpaper card hides its progress view;
        // this assumes the resource array yields at least three cards.
        MainActivityTest.waitFor(() -> !walls.getChildAt(2).findViewById(R.id.progress).isShown());
        // A real pause plus two seconds of simulated main-looper time let delayed posts and
        // background results land before the cards are read and drawn.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int i = 0; i < launchers.getChildCount(); i++) {
            View card = launchers.getChildAt(i);
            System.out.println(((TextView) card.findViewById(R.id.launcher_title)).getText()
                    + (card.findViewById(R.id.apply).isShown() ? ": APPLY" : ": not installed"));
        }
        for (int i = 0; i < walls.getChildCount(); i++) {
            System.out.println("Wallpaper " + ((TextView) walls.getChildAt(i).findViewById(R.id.wall_title)).getText());
        }
        View window = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size, so the whole window is captured.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The target directory must already exist; try-with-resources closes the stream even when
        // compress fails.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
