// Stand-in for the material-dialogs library's MaterialDialog, its Builder and its ButtonCallback:
// a dialog with a title, a custom layout and a negative button.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public class MaterialDialog extends AlertDialog {

    private final Builder builder;

    MaterialDialog(Builder builder) {
        super(builder.context, builder.theme == Theme.LIGHT ? android.R.style.Theme_Material_Light_Dialog_Alert
                : android.R.style.Theme_Material_Dialog_Alert);
        this.builder = builder;
        setTitle(builder.title);
        setView(LayoutInflater.from(getContext()).inflate(builder.layout, null));
        setButton(BUTTON_NEGATIVE, builder.negative, (OnClickListener) null);
    }

    /**
     * The library by default dismisses the dialog after a button callback; here the negative
     * button only runs the callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback decides whether the dialog closes.
        getButton(BUTTON_NEGATIVE).setOnClickListener(v -> builder.callback.onNegative(this));
    }

    public static class Builder {

        final Context context;
        CharSequence title, negative;
        int layout;
        ButtonCallback callback;
        Theme theme;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder negativeText(CharSequence negative) {
            this.negative = negative;
            return this;
        }

        public Builder customView(int layout) {
            this.layout = layout;
            return this;
        }

        public Builder callback(ButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder theme(Theme theme) {
            this.theme = theme;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }

    public abstract static class ButtonCallback {
        public void onNegative(MaterialDialog dialog) {
        }
    }
}
