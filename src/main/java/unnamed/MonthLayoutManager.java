package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class MonthLayoutManager extends LinearLayoutManager {
    public final com.google.android.material.datepicker.b calendar;
    public final int orientation;

    /**
     * LinearLayoutManager receives the orientation argument, but the orientation field stores i;
     * only i picks width or height below.
     */
    public MonthLayoutManager(com.google.android.material.datepicker.b calendar, int orientation, int i) {
        super(orientation);
        this.calendar = calendar;
        this.orientation = i;
    }

    // Extra layout space is one full width or height of the calendar view.
    @Override
    public final void C0(RecyclerViewState state, int[] extraLayoutSpace) {
        View viewToMeasure = this.calendar.x0;
        // 0 uses the width on both sides; any other value uses the height.
        if (this.orientation == 0) {
            extraLayoutSpace[0] = viewToMeasure.getWidth();
            extraLayoutSpace[1] = this.calendar.x0.getWidth();
            return;
        }
        extraLayoutSpace[0] = viewToMeasure.getHeight();
        extraLayoutSpace[1] = this.calendar.x0.getHeight();
    }

    @Override
    public final void z0(RecyclerView recyclerView, int targetPosition) {
        // A new scroller is made for each request, aimed at targetPosition.
        PositionScroller smoothScroller = new LinearPositionScroller(recyclerView.getContext());
        smoothScroller.targetPosition = targetPosition;
        A0(smoothScroller);
    }
}
