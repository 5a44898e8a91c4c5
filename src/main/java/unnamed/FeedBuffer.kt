package unnamed

import kotlinx.coroutines.channels.SendChannel

/**
 * The channel a Feed sends into, of any element type.
 */
typealias FeedBuffer = SendChannel<*>
