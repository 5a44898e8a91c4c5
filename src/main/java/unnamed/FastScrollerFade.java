package unnamed;

import android.animation.ValueAnimator;

/**
 * Fade-out state of a scrollbar (RecyclerView's FastScroller keeps these fields package-private),
 * as TargetDispatchRunnable case 8 uses it: the show/hide animator and the animation state (1 fading
 * in, 2 shown, 3 fading out).
 */
public final class FastScrollerFade {
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public int animationState;
}
