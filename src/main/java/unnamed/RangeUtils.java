package unnamed;

import kotlin.ranges.RangesKt;

/**
 * Kotlin's coerceIn, under the name the project's compiled code uses.
 */
public final class RangeUtils {
    private RangeUtils() {
    }

    public static long coerceIn(long value, long minimum, long maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
