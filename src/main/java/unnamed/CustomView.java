package unnamed;

import android.content.Context;
import android.widget.ListView;

/**
 * A list view that TargetDispatchRunnable scrolls (case 2) and refreshes after a hover (case 7).
 * pendingRefresh is the posted refresh, null when none is pending.
 */
public class CustomView extends ListView {
    public Runnable pendingRefresh;

    public CustomView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
