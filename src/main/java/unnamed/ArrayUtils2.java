package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Set;

import kotlin.collections.ArraysKt;

/**
 * Kotlin's array functions (ArraysKt), under the name the project's compiled code uses.
 */
public final class ArrayUtils2 {
    private ArrayUtils2() {
    }

    /** Adds every element to the destination and returns it. */
    public static Collection toCollection(Object[] elements, Collection destination) {
        return ArraysKt.toCollection(elements, destination);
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
