package unnamed;

/**
 * The precondition failures of Kotlin's require and check, under the name the project's compiled code uses.
 */
public final class ContinuationGuard {
    private ContinuationGuard() {
    }

    public static void reportError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
