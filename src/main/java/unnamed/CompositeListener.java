package unnamed;

import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CompositeListener implements Listener {
    /**
     * Backed by a WeakHashMap, so a listener nobody else references drops out without explicit
     * removal.
     */
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public final void onStart() {
        // Dispatches over the list from CopyUtil.snapshot, not the live weak set.
        for (Target listener : (ArrayList<Target>) CopyUtil.snapshot(this.listeners)) {
            listener.onStart();
        }
    }

    @Override
    public final void onStop() {
        for (Target listener : (ArrayList<Target>) CopyUtil.snapshot(this.listeners)) {
            listener.onStop();
        }
    }

    @Override
    public final void onDestroy() {
        for (Target listener : (ArrayList<Target>) CopyUtil.snapshot(this.listeners)) {
            listener.onDestroy();
        }
    }
}
