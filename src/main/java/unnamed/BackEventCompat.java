package unnamed;

import android.window.BackEvent;

public final class BackEventCompat {

    public final float progress;

    public final int swipeEdge;

    public final float touchX;

    public final float touchY;

    /**
     * All four values are read once here, so the object is an immutable snapshot of the event.
     */
    public BackEventCompat(BackEvent backEvent) {
        this.touchX = BackEventAccessor.INSTANCE.getTouchX(backEvent);
        this.touchY = BackEventAccessor.INSTANCE.getTouchY(backEvent);
        this.progress = BackEventAccessor.INSTANCE.getProgress(backEvent);
        this.swipeEdge = BackEventAccessor.INSTANCE.getSwipeEdge(backEvent);
    }

    @Override
    public final String toString() {
        return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + "}";
    }
}
