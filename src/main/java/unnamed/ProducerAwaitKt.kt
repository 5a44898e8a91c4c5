package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.Job

/**
 * Suspends until the producer is closed, then runs [block], also when the wait fails.
 */
internal suspend fun Feed<*>.awaitClose2(block: () -> Unit) {
    // Fails fast unless called from this producer's own coroutine context.
    check(coroutineContext[Job] === this) {
        "awaitClose() can only be invoked from the producer context"
    }
    // The block runs in finally, so it also runs when the wait is cancelled.
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally { block.invoke() }
}
