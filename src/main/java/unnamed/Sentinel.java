package unnamed;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's count-overflow guard, under the name the project's compiled code uses.
 */
public final class Sentinel {
    /** The marker a removed LongSparseArray slot holds (androidx.collection's private DELETED). */
    public static final Object DELETED = new Object();

    private Sentinel() {
    }

    /** A count that wrapped below zero overflowed. */
    public static void check(int count) {
        if (count < 0) {
            CollectionsKt.throwCountOverflow();
        }
    }
}
