package unnamed;

import kotlin.ranges.RangesKt;

/**
 * Kotlin's range functions (RangesKt), under the name the project's compiled code uses; also the
 * marker that androidx.collection's SparseArrayCompat leaves in a removed slot (its private DELETED).
 */
public final class MathUtils {
    public static final Object NULL_MARKER = new Object();

    private MathUtils() {
    }

    public static int coerceIn(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
