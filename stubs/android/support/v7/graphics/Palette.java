// Stand-in for the support library's Palette: vibrant is the most saturated bright pixel colour.
package android.support.v7.graphics;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

public final class Palette {

    private Swatch vibrant;

    private Palette(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        float[] hsv = new float[3];
        float best = 0.35f;
        for (int pixel : pixels) {
            Color.colorToHSV(pixel, hsv);
            // This picks one pixel; the library quantises the bitmap's colours and scores
            // swatches.
            if (hsv[1] >= best && hsv[2] >= 0.5f) {
                best = hsv[1];
                vibrant = new Swatch(pixel | 0xFF000000);
            }
        }
    }

    // Computed off the main thread, handed to listener on it.
    public static void generateAsync(Bitmap bitmap, PaletteAsyncListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Palette palette = new Palette(bitmap);
            main.post(() -> listener.onGenerated(palette));
        }).start();
    }

    // Null when the bitmap has no vibrant colour.
    public Swatch getVibrantSwatch() {
        return vibrant;
    }

    public interface PaletteAsyncListener {
        void onGenerated(Palette palette);
    }

    public static final class Swatch {

        private final int rgb;

        Swatch(int rgb) {
            this.rgb = rgb;
        }

        public int getRgb() {
            return rgb;
        }
    }
}
