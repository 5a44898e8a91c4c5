package unnamed;

import android.view.DisplayCutout;

/**
 * androidx.core's DisplayCutoutCompat over a platform DisplayCutout (the library's constructor for that is package-private).
 */
public final class zd0 {
    public final DisplayCutout displayCutout;

    public zd0(DisplayCutout displayCutout) {
        this.displayCutout = displayCutout;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof zd0 && this.displayCutout.equals(((zd0) other).displayCutout);
    }

    @Override
    public int hashCode() {
        return this.displayCutout.hashCode();
    }
}
