package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * A RecyclerView.SmoothScroller aimed at a target position (a LinearSmoothScroller), under the name
 * MonthLayoutManager declares its scroller by.
 */
public abstract class PositionScroller extends LinearSmoothScroller {
    public PositionScroller(Context context) {
        super(context);
    }
}
