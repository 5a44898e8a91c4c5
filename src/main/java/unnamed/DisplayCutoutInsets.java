package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.Objects;

public class DisplayCutoutInsets extends ow3 {
    public DisplayCutoutInsets(WindowInsetsCompat runningWindowInsets, WindowInsets staticWindowInsets) {
        super(runningWindowInsets, staticWindowInsets);
    }

    @Override
    public WindowInsetsCompat a() {
        // Returns new insets built from the platform WindowInsets with the display cutout
        // consumed.
        return WindowInsetsCompat.toWindowInsetsCompat(this.c.consumeDisplayCutout(), null);
    }

    @Override
    public DisplayCutoutCompat g() {
        DisplayCutout displayCutout = this.c.getDisplayCutout();
        // Null when the window has no display cutout.
        return displayCutout == null ? null : WindowInsetsCompat.toWindowInsetsCompat(this.c, null).getDisplayCutout();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DisplayCutoutInsets)) return false;
        final DisplayCutoutInsets that = (DisplayCutoutInsets) obj;
        return Objects.equals(this.c, that.c)
                && Objects.equals(this.g, that.g)
                && this.h == that.h;
    }

    @Override
    public int hashCode() {
        // Hashes only c. This agrees with equals because equal instances always have equal c.
        return this.c.hashCode();
    }
}
