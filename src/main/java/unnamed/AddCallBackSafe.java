package unnamed;

/**
 * The scope that SuspendingContinuation keeps for ScopedRunner's transaction; its origin is not
 * known and nothing reads it.
 */
public interface AddCallBackSafe {
}
