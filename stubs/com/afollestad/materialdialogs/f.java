// Stand-in for the material-dialogs library's MaterialDialog (f), its Builder (a_2) and its
// ButtonCallback (b_2): a dialog with a title, a custom layout and a negative button.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public class f extends AlertDialog {

    private final a_2 builder;

    f(a_2 builder) {
        super(builder.context, builder.theme == h.a ? android.R.style.Theme_Material_Light_Dialog_Alert
                : android.R.style.Theme_Material_Dialog_Alert);
        this.builder = builder;
        setTitle(builder.title);
        setView(LayoutInflater.from(getContext()).inflate(builder.layout, null));
        setButton(BUTTON_NEGATIVE, builder.negative, (OnClickListener) null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback decides whether the dialog closes.
        getButton(BUTTON_NEGATIVE).setOnClickListener(v -> builder.callback.b(this));
    }

    public static class a_2 {

        final Context context;
        CharSequence title, negative;
        int layout;
        b_2 callback;
        h theme;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 a(CharSequence title) {
            this.title = title;
            return this;
        }

        public a_2 d(CharSequence negative) {
            this.negative = negative;
            return this;
        }

        public a_2 e(int layout) {
            this.layout = layout;
            return this;
        }

        public a_2 a(b_2 callback) {
            this.callback = callback;
            return this;
        }

        public a_2 f(h theme) {
            this.theme = theme;
            return this;
        }

        public f d() {
            return new f(this);
        }
    }

    public abstract static class b_2 {
        // The negative button was pressed.
        public void b(f dialog) {
        }
    }
}
