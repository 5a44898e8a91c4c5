package unnamed

import kotlinx.coroutines.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.SubclassOptInRequired as RestrictedInheritance
import kotlinx.coroutines.CompletionHandler as CompletionCallback
import kotlinx.coroutines.CompletionHandler as CompletionListener

@RestrictedInheritance
interface CancellableTask : CoroutineContext.Element {
    val isActive: Boolean
    val isCancelled: Boolean
    val isCompleted: Boolean
    val cancellationException: CancellationException
    fun start(): Boolean
    fun cancelWith(cause: CancellationException)
    fun attachChild(child: ChildTask): ChildHandle
    fun invokeOnCompletion(onCancelling: Boolean, invokeImmediately: Boolean, handler: CompletionListener): Cancellable
    suspend fun awaitResult()
    fun invokeOnCancel(handler: CompletionCallback): Cancellable
}
