/*
 * Extends Continuation with resume variants that take a TriFunction handler, and adds a tryResume
 * that returns a ResumeToken.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.SubclassOptInRequired

@SubclassOptInRequired
interface ResumableContinuation<T> : Continuation<T> {
    fun tryResume(value: T, handler: TriFunction): ResumeToken

    fun resume(value: T, handler: TriFunction)

    fun completeResume(value: T)
}
