package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/**
 * AppCompat's ResourceManagerInternal statics (DEFAULT_MODE, getPorterDuffColorFilter), served by DrawableManager.
 */
public final class ColorFilterFactory {
    public static final PorterDuff.Mode DEFAULT_MODE = DrawableManager.defaultTintMode;

    private ColorFilterFactory() {
    }

    public static PorterDuffColorFilter getColorFilter(int color, PorterDuff.Mode mode) {
        return DrawableManager.getColorFilter(color, mode);
    }
}
