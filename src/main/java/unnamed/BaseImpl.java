package unnamed;

import android.view.animation.Interpolator;

/**
 * WindowInsetsAnimationImpl below API 30, where there is no platform animation to wrap.
 */
public final class BaseImpl extends WindowInsetsAnimationImpl {
    public BaseImpl(int typeMask, Interpolator interpolator, long durationMillis) {
        super(typeMask, interpolator, durationMillis);
    }
}
