package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

/**
 * Both a CoroutineScope and a SendChannel; getBuffer exposes its channel.
 */
interface Feed<E> : CoroutineScope, SendChannel<E> {
    fun getBuffer(): SendChannel<*>
}
