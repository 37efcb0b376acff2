// Stand-in for Universal Image Loader's ViewScaleType.
package com.d.a.b.a;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

public final class h {

    public static final ViewScaleType b = ViewScaleType.CROP;
}
