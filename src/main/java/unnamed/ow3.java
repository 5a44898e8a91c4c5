package unnamed;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

/**
 * Base of DisplayCutoutInsets: c is the platform insets, g the visible insets of the root view,
 * h the system UI visibility. The library's own implementations are package-private.
 */
public abstract class ow3 {
    public final WindowInsets c;
    public Insets g;
    public int h;

    public ow3(bx3 host, WindowInsets insets) {
        this.c = insets;
    }

    /** Returns the insets with the display cutout consumed. */
    public abstract bx3 a();

    /** Returns the display cutout, or null when there is none. */
    public abstract zd0 g();
}
