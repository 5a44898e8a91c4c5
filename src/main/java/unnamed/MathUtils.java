package unnamed;

/**
 * The marker that androidx.collection's SparseArrayCompat leaves in a removed slot (its private DELETED).
 */
public final class MathUtils {
    public static final Object NULL_MARKER = new Object();

    private MathUtils() {
    }
}
