// Stand-in for Universal Image Loader's ImageLoadingListener.
package com.d.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.d.a.b.a.b_2;

public interface a_2 {

    default void a(String imageUri) {
    }

    default void a(b_2 failReason) {
    }

    default void a(View view, Bitmap loadedImage) {
    }
}
