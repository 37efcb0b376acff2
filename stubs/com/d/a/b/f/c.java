// Stand-in for Universal Image Loader's SimpleImageLoadingListener: a listener that does nothing.
package com.d.a.b.f;

public class c implements a_2 {
}
