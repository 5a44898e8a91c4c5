package unnamed;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Base of DisplayCutoutInsets: c is the platform insets, g the visible insets of the root view,
 * h the system UI visibility. The library's own implementations (WindowInsetsCompat.Impl20 and
 * its subclasses) are package-private.
 */
public abstract class WindowInsetsImpl {
    public final WindowInsets c;
    public Insets g;
    public int h;

    public WindowInsetsImpl(WindowInsetsCompat host, WindowInsets insets) {
        this.c = insets;
    }

    /** Returns the insets with the display cutout consumed. */
    public abstract WindowInsetsCompat a();

    /** Returns the display cutout, or null when there is none. */
    public abstract DisplayCutoutWrapper g();

    /** Whether two system UI visibilities are the same. */
    public static boolean systemBarVisibilityEquals(int visibility, int otherVisibility) {
        return visibility == otherVisibility;
    }
}
