// Stand-in for Universal Image Loader's ImageLoaderConfiguration.
package com.d.a.b;

import android.content.Context;
import android.util.DisplayMetrics;

import com.d.a.b.a.e;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class e_2 {

    final ImageLoaderConfiguration configuration;
    public final c_2 r = new c_2(DisplayImageOptions.createSimple());
    private final e maxImageSize;

    public e_2(Context context) {
        configuration = ImageLoaderConfiguration.createDefault(context);
        DisplayMetrics screen = context.getResources().getDisplayMetrics();
        maxImageSize = new e(screen.widthPixels, screen.heightPixels);
    }

    // The largest size an image is decoded at: the screen's.
    public e a() {
        return maxImageSize;
    }
}
