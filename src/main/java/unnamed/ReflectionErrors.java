package unnamed;

/**
 * The outlined rethrow of a reflective call's failure (as an unchecked exception), under the name the fragments use.
 */
public final class ReflectionErrors {
    private ReflectionErrors() {
    }

    public static void report(Throwable error) {
        throw new RuntimeException(error);
    }
}
