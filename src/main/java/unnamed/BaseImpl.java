package unnamed;

import android.view.animation.Interpolator;

/**
 * InsetsControllerImpl below API 30, where there is no platform animation to wrap.
 */
public final class BaseImpl extends InsetsControllerImpl {
    public BaseImpl(int typeMask, Interpolator interpolator, long durationMillis) {
        super(typeMask, interpolator, durationMillis);
    }
}
