package unnamed;

import kotlin.ranges.RangesKt;

/**
 * Kotlin's range functions (RangesKt), under the name the project's compiled code uses.
 */
public final class MathUtils {
    private MathUtils() {
    }

    public static int coerceIn(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
