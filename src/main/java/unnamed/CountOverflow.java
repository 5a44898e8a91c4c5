package unnamed;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's count-overflow guard, as its count loops compile it.
 */
public final class CountOverflow {
    private CountOverflow() {
    }

    /** A count that wrapped below zero overflowed. */
    public static void check(int count) {
        if (count < 0) {
            CollectionsKt.throwCountOverflow();
        }
    }
}
