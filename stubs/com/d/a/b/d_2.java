// Stand-in for Universal Image Loader's ImageLoader; the real library does the loading.
package com.d.a.b;

import android.graphics.Bitmap;
import android.view.View;

import com.d.a.b.a.b_2;
import com.d.a.b.f.a_2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public final class d_2 {

    private static final d_2 instance = new d_2();

    public e_2 b;

    public static d_2 a() {
        return instance;
    }

    // As in the library, a second configuration is ignored.
    public synchronized void a(e_2 configuration) {
        if (b == null) {
            ImageLoader.getInstance().init(configuration.configuration);
            b = configuration;
        }
    }

    public void b() {
        if (b == null) {
            throw new IllegalStateException("Not configured");
        }
    }

    public void a(String uri, ImageAware target, c_2 options, a_2 listener, ImageLoadingProgressListener progress) {
        ImageLoader.getInstance().displayImage(uri, target, options == null ? null : options.options,
                new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        listener.a(imageUri);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        listener.a(new b_2(failReason.getType()));
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        listener.a(view, loadedImage);
                    }
                }, progress);
    }

    public void a(ImageAware target) {
        ImageLoader.getInstance().cancelDisplayTask(target);
    }
}
