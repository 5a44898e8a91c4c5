package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The fling side of androidx.recyclerview's SnapHelper (a RecyclerView.OnFlingListener), under the name the fragments use.
 */
public abstract class BaseSnapHelper extends RecyclerView.OnFlingListener {
}
