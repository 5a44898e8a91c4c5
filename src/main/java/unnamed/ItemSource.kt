package unnamed

import kotlin.Deprecated as InterfaceTag
import kotlinx.coroutines.ObsoleteCoroutinesApi as ForProviderAPI
import kotlinx.coroutines.channels.SendChannel as ItemCollection

/**
 * Item collection marked for provider API use; declares no members of its own.
 */
@InterfaceTag("BroadcastChannel is deprecated in the favour of SharedFlow and is no longer supported")
@ForProviderAPI
interface ItemSource<E> : ItemCollection<E>
