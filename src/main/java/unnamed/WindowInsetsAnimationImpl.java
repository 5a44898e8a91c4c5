package unnamed;

import android.view.animation.Interpolator;

/**
 * The animation a WindowInsetsAnimationCompat describes: the inset types it moves, its interpolator
 * and its duration.
 */
public class WindowInsetsAnimationImpl {
    public final int typeMask;
    public final Interpolator interpolator;
    public final long durationMillis;

    public WindowInsetsAnimationImpl(int typeMask, Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }
}
