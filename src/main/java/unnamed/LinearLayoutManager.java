package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * androidx.recyclerview's LinearLayoutManager with an (int) constructor (the library's constructors do
 * not use their Context) and an overridable smoothScrollToPosition without the state.
 */
public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {
    public LinearLayoutManager(int orientation) {
        super(null, orientation, false);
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
