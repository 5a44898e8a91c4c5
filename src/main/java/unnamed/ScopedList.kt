/*
 * Obsolete-API interface that joins a coroutine scope with a receive channel.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.ReceiveChannel

@ObsoleteCoroutinesApi
interface ScopedList<E> : CoroutineScope, ReceiveChannel<E>
