package unnamed;

/**
 * Kotlin's null and unreachable-code failures, under the name the project's compiled code uses.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNull() {
        throw new NullPointerException();
    }

    public static void throwNull(String message) {
        throw new NullPointerException(message);
    }

    public static void unreachable() {
        throw new IllegalStateException("unreachable");
    }
}
