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
    public WindowInsetsCompat a() {
        // Returns new insets built from the platform WindowInsets with the display cutout
        // consumed.
        return WindowInsetsCompat.toWindowInsetsCompat(this.c.consumeDisplayCutout());
    }

    @Override
    public DisplayCutoutWrapper g() {
        DisplayCutout displayCutout = this.c.getDisplayCutout();
        // Null when the window has no display cutout.
        return displayCutout == null ? null : new DisplayCutoutWrapper(displayCutout);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DisplayCutoutInsets)) return false;
        final DisplayCutoutInsets that = (DisplayCutoutInsets) obj;
        return Objects.equals(this.c, that.c)
                && Objects.equals(this.g, that.g)
                && WindowInsetsImpl.systemBarVisibilityEquals(this.h, that.h);
    }

    @Override
    public int hashCode() {
        // Hashes only c. This agrees with equals because equal instances always have equal c.
        return this.c.hashCode();
    }
}
