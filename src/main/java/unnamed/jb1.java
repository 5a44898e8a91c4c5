package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static helpers of the Kotlin runtime (Intrinsics) that compiled code calls.
 */
public final class jb1 {
    private jb1() {
    }

    /** Null-safe equals. */
    public static boolean h(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Throws for a lateinit property read before it was set. */
    public static void S(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
