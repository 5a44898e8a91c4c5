package unnamed;

import android.widget.ListView;

/**
 * State of an auto-scroll that TargetDispatchRunnable case 2 steps once per animation frame: the list
 * it scrolls, the FadeCurve that sets the speed, and the flags of the running scroll.
 */
public final class TouchScroller {
    public final CustomView view;
    public final ListView listView;
    public final FadeCurve fade;
    public boolean running;
    public boolean needsStart;
    public boolean needsCancel;

    public TouchScroller(CustomView view, FadeCurve fade) {
        this.view = view;
        this.listView = view;
        this.fade = fade;
    }

    /**
     * The scroll goes on while the list can still move in the direction of the curve's end scale.
     */
    public final boolean canScroll() {
        int direction = (int) Math.signum(this.fade.endScale);
        return direction != 0 && this.listView.canScrollList(direction);
    }

    public static float clamp(float value, float min, float max) {
        return value > max ? max : value < min ? min : value;
    }
}
