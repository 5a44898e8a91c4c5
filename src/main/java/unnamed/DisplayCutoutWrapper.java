package unnamed;

import android.view.DisplayCutout;

/**
 * androidx.core's DisplayCutoutCompat over a platform DisplayCutout (the library's constructor and wrap for that are package-private).
 */
public final class DisplayCutoutWrapper {
    public final DisplayCutout displayCutout;

    public DisplayCutoutWrapper(DisplayCutout displayCutout) {
        this.displayCutout = displayCutout;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DisplayCutoutWrapper && this.displayCutout.equals(((DisplayCutoutWrapper) other).displayCutout);
    }

    @Override
    public int hashCode() {
        return this.displayCutout.hashCode();
    }
}
