package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * androidx.lifecycle.LifecycleRegistry, with handleLifecycleEvent under the name deliver.
 */
public class Dispatcher2 extends LifecycleRegistry {
    public Dispatcher2(LifecycleOwner provider) {
        super(provider);
    }

    /** Moves the lifecycle to the state that follows the event. */
    public final void deliver(Lifecycle.Event event) {
        handleLifecycleEvent(event);
    }
}
