// Stand-in for the AndroidViewAnimations library's YoYo: plays a technique on a view.
package com.daimajia.a.a;

import android.view.View;

public final class c_2 {

    public static a_2 a(b_2 technique) {
        return new a_2(technique);
    }

    public static final class a_2 {

        private final b_2 technique;
        public long c; // milliseconds

        a_2(b_2 technique) {
            this.technique = technique;
        }

        public void a(View view) {
            technique.animator(view).setDuration(c).start();
        }
    }
}
