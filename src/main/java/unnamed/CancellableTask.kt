/*
 * Defines a task contract with active, cancelled and completed flags, explicit start and
 * cancellation, child attachment, completion and cancellation handlers, and a suspending wait.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletionHandler

@SubclassOptInRequired
interface CancellableTask : CoroutineContext.Element {
    val isActive: Boolean
    val isCancelled: Boolean
    val isCompleted: Boolean
    val cancellationException: CancellationException
    fun start(): Boolean
    fun cancelWith(cause: CancellationException)
    fun attachChild(child: ChildTask): ChildHandle
    fun invokeOnCompletion(onCancelling: Boolean, invokeImmediately: Boolean, handler: CompletionHandler): Cancellable
    suspend fun awaitResult()
    fun invokeOnCancel(handler: CompletionHandler): Cancellable
}
