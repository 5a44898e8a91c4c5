package unnamed;

import kotlinx.coroutines.JobNode;

/**
 * kotlinx.coroutines.JobNode (a handler on a job's completion), with onCancelling read through isCancellable
 * and invoke passed to onError.
 */
public abstract class AbstractSubscriber extends JobNode {
    public abstract boolean isCancellable();

    public abstract void onError(Throwable exception);

    @Override
    public final boolean getOnCancelling() {
        return isCancellable();
    }

    @Override
    public final void invoke(Throwable cause) {
        onError(cause);
    }
}
