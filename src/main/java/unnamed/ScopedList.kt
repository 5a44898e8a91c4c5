package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ObsoleteCoroutinesApi as ForProviderAPI
import kotlinx.coroutines.channels.ReceiveChannel as ElementList

/**
 * Also a CoroutineScope, so implementations must supply a coroutineContext.
 */
@ForProviderAPI
interface ScopedList<E> : CoroutineScope, ElementList<E>
