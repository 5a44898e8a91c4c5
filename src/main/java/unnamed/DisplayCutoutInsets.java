package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutInsets extends ow3 {
    public DisplayCutoutInsets(bx3 runningWindowInsets, WindowInsets staticWindowInsets) {
        super(runningWindowInsets, staticWindowInsets);
    }

    @Override
    public bx3 a() {
        // Returns new insets built from the platform WindowInsets with the display cutout
        // consumed.
        return bx3.g(null, this.c.consumeDisplayCutout());
    }

    @Override
    public zd0 g() {
        DisplayCutout displayCutout = this.c.getDisplayCutout();
        // Null when the window has no display cutout.
        return displayCutout == null ? null : new zd0(displayCutout);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DisplayCutoutInsets)) return false;
        final DisplayCutoutInsets that = (DisplayCutoutInsets) obj;
        return Objects.equals(this.c, that.c)
                && Objects.equals(this.g, that.g)
                && nw3.J(this.h, that.h);
    }

    @Override
    public int hashCode() {
        // Hashes only c. This agrees with equals because equal instances always have equal c.
        return this.c.hashCode();
    }
}
