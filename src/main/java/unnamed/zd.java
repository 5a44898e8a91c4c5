package unnamed;

import kotlin.collections.ArraysKt;

/**
 * Kotlin's array functions (ArraysKt), under the name and letter the fragments use.
 */
public final class zd {
    private zd() {
    }

    /** contentDeepEquals: arrays equal element by element, nested arrays by content. */
    public static boolean l0(Object[] first, Object[] second) {
        return ArraysKt.contentDeepEquals(first, second);
    }
}
