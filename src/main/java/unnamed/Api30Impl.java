package unnamed;

import android.view.WindowInsetsAnimation;

/**
 * WindowInsetsAnimationImpl on API 30 and above: wraps the platform animation.
 */
public final class Api30Impl extends WindowInsetsAnimationImpl {
    public final WindowInsetsAnimation animation;

    public Api30Impl(WindowInsetsAnimation animation) {
        super(animation.getTypeMask(), animation.getInterpolator(), animation.getDurationMillis());
        this.animation = animation;
    }
}
