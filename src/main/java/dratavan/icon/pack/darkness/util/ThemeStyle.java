package dratavan.icon.pack.darkness.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads preferences on every call, so a saved change applies at the next lookup.
 */
public final class ThemeStyle {

    // The saved theme style: 0 (light, the default) or dark.
    public static int getStyle(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("theme_style", 0);
    }
}
