package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * androidx.recyclerview's OrientationHelper, with the members the fragments call under their letters.
 */
public abstract class OrientationHelper {
    /** The layout manager the helper measures in (mLayoutManager). */
    public final RecyclerView.LayoutManager b;

    protected OrientationHelper(RecyclerView.LayoutManager layoutManager) {
        this.b = layoutManager;
    }

    /** getDecoratedStart. */
    public abstract int e(View view);

    /** getDecoratedMeasurement. */
    public abstract int c(View view);

    /** getStartAfterPadding. */
    public abstract int k();

    /** getTotalSpace. */
    public abstract int l();
}
