// Stand-in for the design library's Snackbar: a text bar at the view's bottom, 1.5 s at duration 0.
package android.support.design.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class Snackbar {

    private final ViewGroup parent;
    private final TextView bar;
    private final int duration;

    private Snackbar(View view, CharSequence text, int duration) {
        parent = (ViewGroup) view;
        bar = new TextView(view.getContext());
        bar.setText(text);
        bar.setTextColor(0xFFFFFFFF);
        bar.setBackgroundColor(0xFF323232);
        bar.setPadding(24, 24, 24, 24);
        this.duration = duration;
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text, duration);
    }

    public void show() {
        parent.addView(bar, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        // Here 0 lasts 1.5 s; in the real Snackbar 0 is LENGTH_LONG, which lasts longer.
        bar.postDelayed(() -> parent.removeView(bar), duration == 0 ? 1500 : 2750);
    }
}
