package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * The cancellation handler of a ResumableContinuation: the cause, the value that was resumed and
 * the context.
 */
typealias TriFunction = (Throwable, Any?, CoroutineContext) -> Unit
