package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

/**
 * androidx.core's WindowInsetsCompat, held under the name and letter the fragments use.
 */
public final class bx3 {
    public final WindowInsetsCompat insets;

    public bx3(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    /** WindowInsetsCompat.toWindowInsetsCompat(insets, view); the view may be null. */
    public static bx3 g(View view, WindowInsets insets) {
        return new bx3(WindowInsetsCompat.toWindowInsetsCompat(insets, view));
    }
}
