package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * androidx.recyclerview's RecyclerView.State (the state of a layout pass), as LinearLayoutManager.calculateExtraLayoutSpace receives it.
 */
public final class RecyclerViewState {
    public final RecyclerView.State state;

    public RecyclerViewState(RecyclerView.State state) {
        this.state = state;
    }
}
