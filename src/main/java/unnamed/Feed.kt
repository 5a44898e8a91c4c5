package unnamed

import kotlinx.coroutines.CoroutineScope as TaskScope
import kotlinx.coroutines.channels.SendChannel as Outlet

/**
 * Both a TaskScope and an Outlet; getBuffer exposes its FeedBuffer.
 */
interface Feed<E> : TaskScope, Outlet<E> {
    fun getBuffer(): FeedBuffer
}
