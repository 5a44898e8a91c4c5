package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The members of androidx.recyclerview's OrientationHelper that CenterSnapHelper calls. The library's
 * helper cannot be subclassed (its constructor is package-private), so HorizontalOrientationHelper
 * implements these with one.
 */
public abstract class OrientationHelper {
    /** The layout manager the helper measures in. */
    public final RecyclerView.LayoutManager layoutManager;

    protected OrientationHelper(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract int getDecoratedStart(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getStartAfterPadding();

    public abstract int getTotalSpace();
}
