package unnamed;

/**
 * The outlined throw of a failed precondition (Glide's Preconditions.checkArgument), under the name and letter the fragments use.
 */
public final class oc0 {
    private oc0() {
    }

    public static void j(String message) {
        throw new IllegalArgumentException(message);
    }
}
