package unnamed;

import kotlin.ResultKt;

/**
 * Kotlin's Result check, under the name the project's compiled code uses.
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    /** Rethrows the exception that a failed resume carries. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
