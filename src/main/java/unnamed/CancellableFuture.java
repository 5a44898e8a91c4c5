package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

public abstract class CancellableFuture extends AbstractFuture implements FutureMarker {
    @Override
    public final boolean isCancelled() {
        // Cancelled exactly when AbstractFuture holds a cancellation as its value.
        return super.isCancelled();
    }
}
