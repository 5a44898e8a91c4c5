/*
 * Glide lifecycle listener that forwards onStart, onStop and onDestroy to each Target in a weakly
 * held set. A target that is no longer referenced elsewhere can drop out of the set without being
 * removed explicitly.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CompositeListener implements LifecycleListener {
    /**
     * Backed by a WeakHashMap, so membership does not keep a target alive.
     */
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public final void onStart() {
        // Dispatches over the list from Util.getSnapshot, not the live weak set.
        for (Target listener : (ArrayList<Target>) Util.getSnapshot(this.listeners)) {
            listener.onStart();
        }
    }

    @Override
    public final void onStop() {
        // Uses the same snapshot iteration as onStart, so changes to the set during a callback do
        // not affect this loop.
        for (Target listener : (ArrayList<Target>) Util.getSnapshot(this.listeners)) {
            listener.onStop();
        }
    }

    @Override
    public final void onDestroy() {
        for (Target listener : (ArrayList<Target>) Util.getSnapshot(this.listeners)) {
            listener.onDestroy();
        }
    }
}
