package unnamed;

import android.view.animation.Interpolator;

/**
 * The animation an InsetsControllerCompat describes: the inset types it moves, its interpolator
 * and its duration.
 */
public class InsetsControllerImpl {
    public final int typeMask;
    public final Interpolator interpolator;
    public final long durationMillis;

    public InsetsControllerImpl(int typeMask, Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }
}
