package unnamed;

import android.view.View;

/**
 * Settles a sheet towards targetState: TargetDispatchRunnable case 4 is one step of it, and settleTo
 * posts the next step while the drag helper is still moving.
 */
public final class BottomSheetHolder {
    public final View view;
    public final SheetBehavior behavior;
    public int targetState;
    public boolean pending;

    public BottomSheetHolder(View view, SheetBehavior behavior) {
        this.view = view;
        this.behavior = behavior;
    }

    public final void settleTo(int state) {
        this.targetState = state;
        if (!this.pending) {
            this.pending = true;
            this.view.postOnAnimation(new TargetDispatchRunnable(4, this));
        }
    }
}
