package unnamed;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's count-overflow guard, under the name the project's compiled code uses.
 */
public final class Sentinel {
    private Sentinel() {
    }

    /** A count that wrapped below zero overflowed. */
    public static void check(int count) {
        if (count < 0) {
            CollectionsKt.throwCountOverflow();
        }
    }

    /** Wraps an executor as a coroutine dispatcher (kotlinx.coroutines' Executor.asCoroutineDispatcher). */
    public static kotlinx.coroutines.CoroutineDispatcher from(java.util.concurrent.Executor executor) {
        return kotlinx.coroutines.ExecutorsKt.from(executor);
    }
}
