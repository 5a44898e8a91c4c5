package unnamed;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Base of DisplayCutoutInsets: the platform insets, the visible insets of the root view and the
 * system UI visibility. The library's own implementations (WindowInsetsCompat.Impl20 and
 * its subclasses) are package-private.
 */
public abstract class WindowInsetsImpl {
    public final WindowInsets platformInsets;
    public Insets rootViewVisibleInsets;
    public int systemUiVisibility;

    public WindowInsetsImpl(WindowInsetsCompat host, WindowInsets insets) {
        this.platformInsets = insets;
    }

    /** Returns the insets with the display cutout consumed. */
    public abstract WindowInsetsCompat consumeDisplayCutout();

    /** Returns the display cutout, or null when there is none. */
    public abstract DisplayCutoutWrapper getDisplayCutout();

    /** Whether two system UI visibilities are the same. */
    public static boolean systemBarVisibilityEquals(int visibility, int otherVisibility) {
        return visibility == otherVisibility;
    }
}
