/*
 * Window insets that add display cutout support on top of WindowInsetsImpl by delegating to the
 * platform WindowInsets held in platformInsets. Cutout calls wrap the platform results in compat
 * types. Equality combines the platform insets, the root view's visible insets and the system bar
 * visibility.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;
import androidx.core.view.WindowInsetsCompat;

public class DisplayCutoutInsets extends WindowInsetsImpl {
    public DisplayCutoutInsets(WindowInsetsCompat runningWindowInsets, WindowInsets staticWindowInsets) {
        super(runningWindowInsets, staticWindowInsets);
    }

    @Override
    public WindowInsetsCompat consumeDisplayCutout() {
        // The platform returns new insets with the cutout consumed, which are wrapped in a fresh
        // WindowInsetsCompat; this instance is left unchanged.
        return WindowInsetsCompat.toWindowInsetsCompat(this.platformInsets.consumeDisplayCutout());
    }

    @Override
    public DisplayCutoutWrapper getDisplayCutout() {
        DisplayCutout displayCutout = this.platformInsets.getDisplayCutout();
        // The platform reports null when the window has no cutout, so callers must handle a null
        // wrapper.
        return displayCutout == null ? null : new DisplayCutoutWrapper(displayCutout);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also matches subclasses, so a subclass instance can compare equal to this
        // class.
        if (!(other instanceof DisplayCutoutInsets)) return false;
        final DisplayCutoutInsets that = (DisplayCutoutInsets) other;
        // Objects.equals lets either side have null rootViewVisibleInsets without throwing.
        return Objects.equals(this.platformInsets, that.platformInsets)
                && Objects.equals(this.rootViewVisibleInsets, that.rootViewVisibleInsets)
                && WindowInsetsImpl.systemBarVisibilityEquals(this.systemUiVisibility, that.systemUiVisibility);
    }

    @Override
    public int hashCode() {
        // Hashes only platformInsets. This agrees with equals because equal instances always have equal platformInsets.
        return this.platformInsets.hashCode();
    }
}
