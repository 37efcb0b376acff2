/*
 * Resolves a theme attribute through the context's theme, following references, and returns the
 * resolved value's raw data.
 */
package dratavan.icon.pack.darkness.util;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeUtils {

    public static int getAttrColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}
