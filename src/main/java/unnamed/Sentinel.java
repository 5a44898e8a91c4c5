package unnamed;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

import java.util.UUID;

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

    /**
     * WorkManager's cancel by id (CancelWorkRunnable.forId), which takes the id's string form:
     * cancels the work with this id and reschedules the work still pending.
     */
    public static void handle(WorkManagerImpl scheduler, String requestId) {
        CancelWorkRunnable.forId(UUID.fromString(requestId), scheduler);
    }

    /** Wraps an executor as a coroutine dispatcher (kotlinx.coroutines' Executor.asCoroutineDispatcher). */
    public static kotlinx.coroutines.CoroutineDispatcher from(java.util.concurrent.Executor executor) {
        return kotlinx.coroutines.ExecutorsKt.from(executor);
    }
}
