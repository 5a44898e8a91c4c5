package unnamed;

import kotlinx.coroutines.CompletableDeferred;

/**
 * kotlinx.coroutines' CompletableDeferred as SuspendTask2 reads it (j0 = isCompleted, D = getCompleted),
 * holding the real one.
 */
public final class ow {
    public final CompletableDeferred deferred;

    public ow(CompletableDeferred deferred) {
        this.deferred = deferred;
    }

    public boolean j0() {
        return this.deferred.isCompleted();
    }

    /** The value; throws while the deferred is not complete. */
    public Object D() {
        return this.deferred.getCompleted();
    }
}
