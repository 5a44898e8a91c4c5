package unnamed;

import android.content.Context;

/**
 * Colours of the context's theme attributes, as AppCompat resolves them.
 */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** The colour of the theme attribute. */
    public static int resolveColor(Context context, int attr) {
        return androidx.appcompat.widget.ThemeUtils.getThemeAttrColor(context, attr);
    }

    /** The colour of the theme attribute in its disabled state. */
    public static int resolveColorCompat(Context context, int attr) {
        return androidx.appcompat.widget.ThemeUtils.getDisabledThemeAttrColor(context, attr);
    }
}
