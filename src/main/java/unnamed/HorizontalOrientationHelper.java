/*
 * Adapts the local OrientationHelper base to androidx's own helper. The constructor builds an
 * androidx helper for the same layout manager, and each of the four measurement methods forwards
 * to it unchanged.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An OrientationHelper that delegates to androidx.recyclerview's helper for orientation 0 (horizontal) or 1 (vertical).
 */
public final class HorizontalOrientationHelper extends OrientationHelper {
    public final androidx.recyclerview.widget.OrientationHelper helper;

    public HorizontalOrientationHelper(RecyclerView.LayoutManager layoutManager, int orientation) {
        super(layoutManager);
        // createOrientationHelper picks the horizontal helper for 0 and the vertical one for 1;
        // any other value makes it throw IllegalArgumentException.
        this.helper = androidx.recyclerview.widget.OrientationHelper.createOrientationHelper(layoutManager, orientation);
    }

    @Override
    public int getDecoratedStart(View view) {
        return this.helper.getDecoratedStart(view);
    }

    @Override
    public int getDecoratedMeasurement(View view) {
        return this.helper.getDecoratedMeasurement(view);
    }

    @Override
    public int getStartAfterPadding() {
        return this.helper.getStartAfterPadding();
    }

    @Override
    public int getTotalSpace() {
        return this.helper.getTotalSpace();
    }
}
