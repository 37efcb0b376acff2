// Stand-in for Universal Image Loader's ImageViewAware.
package com.d.a.b.e;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class b_2 extends ImageViewAware {

    public b_2(ImageView imageView) {
        super(imageView);
    }
}
