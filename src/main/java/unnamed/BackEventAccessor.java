package unnamed;

import android.window.BackEvent;

import androidx.activity.Api34Impl;

/**
 * androidx.activity's Api34Impl (the BackEvent getters of API 34), under the names the fragments use.
 */
public final class BackEventAccessor {
    public static final BackEventAccessor INSTANCE = new BackEventAccessor();

    private BackEventAccessor() {
    }

    public float getTouchX(BackEvent backEvent) {
        return Api34Impl.INSTANCE.touchX(backEvent);
    }

    public float getTouchY(BackEvent backEvent) {
        return Api34Impl.INSTANCE.touchY(backEvent);
    }

    public float getProgress(BackEvent backEvent) {
        return Api34Impl.INSTANCE.progress(backEvent);
    }

    public int getSwipeEdge(BackEvent backEvent) {
        return Api34Impl.INSTANCE.swipeEdge(backEvent);
    }
}
