package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller of the month list: 100 ms per inch, whatever the screen density.
 */
public final class LinearPositionScroller extends LinearSmoothScroller {
    public LinearPositionScroller(Context context) {
        super(context);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 100.0f / displayMetrics.densityDpi;
    }
}
