/*
 * Maps a time to an alpha that ramps from 0 to 0.5 after fadeInStart and, from fadeOutStart on,
 * rises from 1 minus endAlpha up to 1.
 */
package unnamed;

public final class FadeCurve {
    public int fadeInDuration;
    public int repeatCount;
    public float startScale;
    public float endScale;
    public long fadeInStart;
    public long holdStart;
    public long fadeOutStart;
    public float endAlpha;
    public int fadeOutDuration;

    public final float alphaAt(long time) {
        if (time < this.fadeInStart) return 0f;
        long outStart = this.fadeOutStart;
        // A negative fadeOutStart means no second phase, so the ramp toward 0.5 continues for
        // good.
        if (outStart < 0 || time < outStart) {
            return TouchScroller.clamp((float) (time - this.fadeInStart) / fadeInDuration, 0f, 1f) * 0.5f;
        }
        float alpha = this.endAlpha;
        return (TouchScroller.clamp((float) (time - outStart) / fadeOutDuration, 0f, 1f) * alpha) + (1f - alpha);
    }
}
