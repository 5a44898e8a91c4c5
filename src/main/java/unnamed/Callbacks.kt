/*
 * Declares offering a keyed result, attaching a Cancellable handle and receiving results.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
interface Callbacks<R> {
    fun offer(key: Any?, result: Any?): Boolean

    fun attach(handle: Cancellable)

    fun onResult(value: Any?)
}
