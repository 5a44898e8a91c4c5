package unnamed;

import android.view.View;

/**
 * The view visibilities that a visibility attribute's values 0, 1 and 2 stand for.
 */
public final class VisibilityFlags {
    public static final int[] values = {View.VISIBLE, View.INVISIBLE, View.GONE};

    private VisibilityFlags() {
    }
}
