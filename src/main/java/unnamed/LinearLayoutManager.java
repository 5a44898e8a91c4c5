package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * androidx.recyclerview's LinearLayoutManager under its shrunk member names: the (int) constructor (the
 * library's constructors do not use their Context), C0 = calculateExtraLayoutSpace, z0 = smoothScrollToPosition,
 * A0 = startSmoothScroll.
 */
public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {
    public LinearLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    /** The extra space to lay out beyond the visible area; by default as the library computes it. */
    public void C0(RecyclerView.State state, int[] extraLayoutSpace) {
        super.calculateExtraLayoutSpace(state, extraLayoutSpace);
    }

    @Override
    protected final void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
        C0(state, extraLayoutSpace);
    }

    /** Scrolls smoothly to the position; by default as the library does. */
    public void z0(RecyclerView recyclerView, int targetPosition) {
        super.smoothScrollToPosition(recyclerView, null, targetPosition);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        z0(recyclerView, position);
    }

    public final void A0(RecyclerView.SmoothScroller smoothScroller) {
        startSmoothScroll(smoothScroller);
    }
}
