/*
 * Lays out the calendar's months in a RecyclerView. It keeps one viewport of extra months laid out
 * on each side and scrolls to a month with a LinearPositionScroller.
 */
package unnamed;

import android.view.View;
import androidx.recyclerview.widget.LinearSmoothScroller;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.State;

import com.google.android.material.R;
import com.google.android.material.datepicker.MaterialCalendar;

public final class MonthLayoutManager extends LinearLayoutManager {
    public final MaterialCalendar calendar;
    /**
     * Taken from the third constructor argument, not the one given to super. A value of 0 measures
     * width; any other value measures height.
     */
    public final int orientation;

    public MonthLayoutManager(MaterialCalendar calendar, int orientation, int i) {
        super(orientation);
        this.calendar = calendar;
        this.orientation = i;
    }

    // Extra layout space is one full width or height of the calendar view.
    @Override
    public final void calculateExtraLayoutSpace(State state, int[] extraLayoutSpace) {
        // requireView throws if the calendar has no view yet, so this must run only while that
        // view exists.
        View viewToMeasure = this.calendar.requireView().findViewById(R.id.mtrl_calendar_months);
        if (this.orientation == 0) {
            // Both ends get the same amount: a months view 1080 px wide asks for 1080 px before
            // and 1080 px after.
            extraLayoutSpace[0] = viewToMeasure.getWidth();
            extraLayoutSpace[1] = viewToMeasure.getWidth();
            return;
        }
        extraLayoutSpace[0] = viewToMeasure.getHeight();
        extraLayoutSpace[1] = viewToMeasure.getHeight();
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, int targetPosition) {
        // A new scroller per call, aimed at the target position and run by this layout manager.
        LinearSmoothScroller smoothScroller = new LinearPositionScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(targetPosition);
        startSmoothScroll(smoothScroller);
    }
}
