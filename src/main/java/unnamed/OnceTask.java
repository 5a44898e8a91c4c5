package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

public final class OnceTask implements Runnable {
    public final LifecycleRegistry emitter;
    public final Lifecycle.Event event;
    public boolean ran;

    public OnceTask(LifecycleRegistry registry, Lifecycle.Event event) {
        // The getClass calls reject null arguments with a NullPointerException at construction.
        registry.getClass();
        event.getClass();
        this.emitter = registry;
        this.event = event;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Later runs are no-ops, so the event is delivered at most once; ran is set only after
        // handleLifecycleEvent returns normally.
        if (!this.ran) {
            this.emitter.handleLifecycleEvent(this.event);
            this.ran = true;
        }
    }
}
