/*
 * Chooses an insets animation implementation by platform level: from API 30 it wraps a platform
 * animation built by InsetsCompatHelper, and below that BaseImpl receives the type mask,
 * interpolator and duration directly.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;

public final class WindowInsetsAnimationCompat {
    public WindowInsetsAnimationImpl impl;

    public WindowInsetsAnimationCompat(int types, Interpolator interpolator, long durationMillis) {
        WindowInsetsAnimationImpl insetsControllerImplBaseImpl;
        if (Build.VERSION.SDK_INT >= 30) {
            insetsControllerImplBaseImpl = new Api30Impl(InsetsCompatHelper.newAnimation(types, interpolator, durationMillis));
        } else {
            insetsControllerImplBaseImpl = new BaseImpl(types, interpolator, durationMillis);
        }
        this.impl = insetsControllerImplBaseImpl;
    }
}
