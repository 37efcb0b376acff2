// Stand-in for Universal Image Loader's DisplayImageOptions.
package com.d.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class c_2 {

    final DisplayImageOptions options;

    c_2(DisplayImageOptions options) {
        this.options = options;
    }
}
