package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Build;

/**
 * Drawable fixes that AppCompat applies after loading a drawable.
 */
public final class DrawableUtils {
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private static final int[] EMPTY_STATE_SET = new int[0];

    private DrawableUtils() {
    }

    /**
     * On API 29 and 30 a ColorStateListDrawable shows its default colour until its state changes,
     * so its state is changed once and set back.
     */
    public static void fixDrawable(Drawable drawable) {
        String name = drawable.getClass().getName();
        if (Build.VERSION.SDK_INT >= 29 && Build.VERSION.SDK_INT < 31
                && "android.graphics.drawable.ColorStateListDrawable".equals(name)) {
            int[] originalState = drawable.getState();
            if (originalState == null || originalState.length == 0) {
                drawable.setState(CHECKED_STATE_SET);
            } else {
                drawable.setState(EMPTY_STATE_SET);
            }
            drawable.setState(originalState);
        }
    }
}
