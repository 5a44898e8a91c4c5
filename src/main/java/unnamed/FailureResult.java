package unnamed;

/**
 * Kotlin's Result.Failure, under the name BandwidthMeter's compiled code uses: the exception that
 * a runCatching block caught.
 */
public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
