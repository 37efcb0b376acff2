// Stand-in for the AndroidViewAnimations library's Techniques: the two this app plays.
package com.daimajia.a.a;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public enum b_2 {
    BounceInUp, FadeInUp;

    ObjectAnimator animator(View view) {
        float rise = 80 * view.getResources().getDisplayMetrics().density;
        return ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("alpha", 0, 1),
                this == BounceInUp ? PropertyValuesHolder.ofFloat("translationY", rise, -rise / 4, rise / 10, 0)
                        : PropertyValuesHolder.ofFloat("translationY", rise / 4, 0));
    }
}
