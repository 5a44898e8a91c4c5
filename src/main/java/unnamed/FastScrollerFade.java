package unnamed;

import android.animation.ValueAnimator;

/**
 * Fade-out state of a scrollbar, under the names DispatchRunnable3 case 8 uses: z is the show/hide
 * animator and A the animation state (1 fading in, 2 shown, 3 fading out).
 */
public final class FastScrollerFade {
    public final ValueAnimator z = ValueAnimator.ofFloat(0.0f, 1.0f);
    public int A;
}
