package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

/**
 * Tags each value with index so the receiver knows which source sent it.
 */
class ScopedCollector(
    val channel: SendChannel<IndexedValue<Any?>>,
    val index: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        channel.send(IndexedValue(index, value))
        // Give the other collectors a chance to emit
        yield()
    }
}
