package unnamed

import kotlinx.coroutines.CancellationException
import kotlin.coroutines.CoroutineContext

@RestrictedInheritance
interface CancellableTask : CoroutineContext.Element {
    val isActive: Boolean
    val isCancelled: Boolean
    val isCompleted: Boolean
    val cancellationException: CancellationException
    fun start(): Boolean
    fun cancelWith(cause: CancellationException)
    fun attachChild(child: ChildTask): CoroutineJob
    fun invokeOnCompletion(onCancelling: Boolean, invokeImmediately: Boolean, handler: CompletionListener): Cancellable
    fun awaitResult(block: Continuation2): Any?
    fun invokeOnCancel(handler: CompletionCallback): Cancellable
}
