/*
 * Copies the touch position, progress and swipe edge of a platform back-gesture event into final
 * fields through the Api34Impl helper, so callers read plain values, and toString prints all four.
 */
package unnamed;

import android.window.BackEvent;

import androidx.activity.Api34Impl;

public final class BackEventCompat {

    public final float progress;

    public final int swipeEdge;

    public final float touchX;

    public final float touchY;

    /**
     * Reads each value once here, so later changes to the platform event do not show up in these
     * fields.
     */
    public BackEventCompat(BackEvent backEvent) {
        this.touchX = Api34Impl.INSTANCE.touchX(backEvent);
        this.touchY = Api34Impl.INSTANCE.touchY(backEvent);
        this.progress = Api34Impl.INSTANCE.progress(backEvent);
        this.swipeEdge = Api34Impl.INSTANCE.swipeEdge(backEvent);
    }

    @Override
    public final String toString() {
        return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + "}";
    }
}
