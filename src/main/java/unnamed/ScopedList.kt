package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Also a CoroutineScope, so implementations must supply a coroutineContext.
 */
@ForProviderAPI
interface ScopedList<E> : CoroutineScope, ElementList<E>
