package unnamed;

import androidx.lifecycle.Lifecycle;

public final class OnceTask implements Runnable {
    public final Dispatcher2 emitter;
    public final Lifecycle.Event event;
    public boolean ran;

    public OnceTask(Dispatcher2 dispatcher, Lifecycle.Event obj) {
        // The getClass calls reject null arguments with a NullPointerException at construction.
        dispatcher.getClass();
        obj.getClass();
        this.emitter = dispatcher;
        this.event = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Later runs are no-ops, so the event is delivered at most once; ran is set only after
        // deliver returns normally.
        if (!this.ran) {
            this.emitter.deliver(this.event);
            this.ran = true;
        }
    }
}
