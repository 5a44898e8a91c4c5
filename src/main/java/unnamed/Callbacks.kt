package unnamed

import kotlinx.coroutines.InternalCoroutinesApi as InternalApi
import unnamed.Cancellable as ResourceHandle

@InternalApi
interface Callbacks<R> {
    /**
     * Reports its outcome to the caller as a Boolean.
     */
    fun offer(key: Any?, result: Any?): Boolean

    /**
     * offer under the name the compiled handlers call.
     */
    fun compare(key: Any?, result: Any?): Boolean = offer(key, result)

    fun attach(handle: ResourceHandle)

    fun onResult(value: Any?)
}
