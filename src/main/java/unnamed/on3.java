package unnamed;

import kotlin.ResultKt;

/**
 * Kotlin's Result check, under the name the project's compiled code uses.
 */
public final class on3 {
    private on3() {
    }

    /** Rethrows the exception that a failed resume carries. */
    public static void Z(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
