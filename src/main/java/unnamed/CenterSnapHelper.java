package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.OnFlingListener;

/**
 * Snaps the child nearest the container's middle so that the child's center lines up with that
 * middle.
 */
public final class CenterSnapHelper extends OnFlingListener {

    public RecyclerView recyclerView;
    public HorizontalOrientationHelper verticalHelper;
    public HorizontalOrientationHelper horizontalHelper;
    public final SnapScrollListener scrollListener = new SnapScrollListener(this);

    /**
     * Returns the signed offset of the child's center from the container's center; it is positive
     * when the child sits past it. Example: childStart 100 and a measurement of 200 give childCenter 200,
     * containerStart 0 and a total space of 600 give 300, so the result is -100. Integer halves round down.
     */
    public static int distanceToCenter(View childView, OrientationHelper orientationHelper) {
        int childStart = orientationHelper.getDecoratedStart(childView);
        int childCenter = (orientationHelper.getDecoratedMeasurement(childView) / 2) + childStart;
        int containerStart = orientationHelper.getStartAfterPadding();
        return childCenter - (containerStart + (orientationHelper.getTotalSpace() / 2));
    }

    public static View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper orientationHelper) {
        int childCount = layoutManager.getChildCount();
        View view = null;
        // Returns null when there are no children, so callers must handle null.
        if (childCount == 0) {
            return null;
        }
        int totalSpace = orientationHelper.getTotalSpace();
        int containerStart = orientationHelper.getStartAfterPadding();
        int center = (totalSpace / 2) + containerStart;
        int minDistance = Integer.MAX_VALUE;
        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            int childStart = orientationHelper.getDecoratedStart(child);
            int childCenter = (orientationHelper.getDecoratedMeasurement(child) / 2) + childStart;
            int abs = Math.abs(childCenter - center);
            // The strict comparison keeps the lowest-index child when two children are equally
            // close.
            if (abs < minDistance) {
                view = child;
                minDistance = abs;
            }
        }
        return view;
    }

    /**
     * The result is {x, y}, and an axis whose check is false gets 0.
     */
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View view) {
        int[] distances = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            distances[0] = distanceToCenter(view, getHorizontalHelper(layoutManager));
        } else {
            distances[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            distances[1] = distanceToCenter(view, getVerticalHelper(layoutManager));
        } else {
            distances[1] = 0;
        }
        return distances;
    }

    public final OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper orientationHelper = this.horizontalHelper;
        // The cached helper is reused only while its layoutManager is this exact layout manager instance;
        // otherwise it is rebuilt.
        if (orientationHelper == null || ((RecyclerView.LayoutManager) orientationHelper.layoutManager) != layoutManager) {
            this.horizontalHelper = new HorizontalOrientationHelper(layoutManager, 0);
        }
        return this.horizontalHelper;
    }

    public final OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper orientationHelper = this.verticalHelper;
        // This follows the same rule as the horizontal getter, with argument 1 instead of 0.
        if (orientationHelper == null || ((RecyclerView.LayoutManager) orientationHelper.layoutManager) != layoutManager) {
            this.verticalHelper = new HorizontalOrientationHelper(layoutManager, 1);
        }
        return this.verticalHelper;
    }

    /**
     * Flings are left to the RecyclerView; the scroll listener snaps once scrolling stops.
     */
    @Override
    public boolean onFling(int velocityX, int velocityY) {
        return false;
    }

    public final void snapToTargetExistingView() {
        View view;
        RecyclerView recycler = this.recyclerView;
        if (recycler != null) {
            RecyclerView.LayoutManager layoutManager = recycler.getLayoutManager();
            if (layoutManager != null) {
                // The vertical check wins when both pass, so the center view is chosen along that
                // axis only, even though distances are computed for both.
                if (layoutManager.canScrollVertically()) {
                    view = findCenterView(layoutManager, getVerticalHelper(layoutManager));
                } else if (layoutManager.canScrollHorizontally()) {
                    view = findCenterView(layoutManager, getHorizontalHelper(layoutManager));
                } else {
                    view = null;
                }
                if (view != null) {
                    int[] calculateDistanceToFinalSnap = calculateDistanceToFinalSnap(layoutManager, view);
                    int dx = calculateDistanceToFinalSnap[0];
                    // The scroll call is skipped when the view is already centered on both axes.
                    if (dx != 0 || calculateDistanceToFinalSnap[1] != 0) {
                        this.recyclerView.smoothScrollBy(dx, calculateDistanceToFinalSnap[1]);
                    }
                }
            }
        }
    }
}
