package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * androidx.recyclerview's LinearLayoutManager with an (int) constructor (the library's constructors do
 * not use their Context) and two overridable forms: calculateExtraLayoutSpace with the state as a
 * RecyclerViewState, smoothScrollToPosition without the state.
 */
public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {
    public LinearLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    /** The extra space to lay out beyond the visible area; by default as the library computes it. */
    public void calculateExtraLayoutSpace(RecyclerViewState state, int[] extraLayoutSpace) {
        super.calculateExtraLayoutSpace(state.state, extraLayoutSpace);
    }

    @Override
    protected final void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
        calculateExtraLayoutSpace(new RecyclerViewState(state), extraLayoutSpace);
    }

    /** Scrolls smoothly to the position; by default as the library does. */
    public void smoothScrollToPosition(RecyclerView recyclerView, int targetPosition) {
        super.smoothScrollToPosition(recyclerView, null, targetPosition);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        smoothScrollToPosition(recyclerView, position);
    }
}
