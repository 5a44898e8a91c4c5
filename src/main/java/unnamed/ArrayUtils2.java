package unnamed;

import java.util.Arrays;
import java.util.Set;

import kotlin.collections.ArraysKt;

/**
 * Kotlin's array functions (ArraysKt), under the name the project's compiled code uses.
 */
public final class ArrayUtils2 {
    private ArrayUtils2() {
    }

    public static Set toSet(Object[] elements) {
        return ArraysKt.toSet(elements);
    }

    public static Object firstOrNull(Object[] elements) {
        return ArraysKt.firstOrNull(elements);
    }

    /** Sets every element to zero. */
    public static void clear(long[] values) {
        Arrays.fill(values, 0L);
    }
}
