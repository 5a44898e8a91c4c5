package unnamed;

/**
 * The cancellation signal handed along with a pending operation (androidx.core's
 * CancellationSignal); DispatchRunnable's operation constructor takes it and does not keep it.
 */
public final class OperationSignal {
}
