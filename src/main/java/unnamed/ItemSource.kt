/*
 * Deprecated, obsolete-API interface that is a SendChannel and adds no members of its own.
 */
package unnamed

import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.SendChannel

@Deprecated("BroadcastChannel is deprecated in the favour of SharedFlow and is no longer supported")
@ObsoleteCoroutinesApi
interface ItemSource<E> : SendChannel<E>
