// Stand-in for Universal Image Loader's FailReason.
package com.d.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

public final class b_2 {

    /**
     * Why the load failed.
     */
    public final FailReason.FailType a;

    public b_2(FailReason.FailType a) {
        this.a = a;
    }
}
