package unnamed;

public abstract class CancellableFuture extends FutureBase implements FutureMarker {
    @Override
    public final boolean isCancelled() {
        // Cancelled exactly when AbstractFuture holds a cancellation as its value.
        return super.isCancelled();
    }
}
