package unnamed;

public abstract class CancellableFuture extends FutureBase implements FutureMarker {
    @Override
    public final boolean isCancelled() {
        // Cancelled exactly when the stored value is a CancelledMarker instance.
        return this.value instanceof CancelledMarker;
    }
}
