package unnamed

import kotlinx.coroutines.channels.Channel.Factory
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel

interface BidirectionalChannel<E> : SendChannel<E>, ReceiveChannel<E> {
    companion object {
        /**
         * JvmField exposes factory as a static field to Java, with no getter.
         */
        @JvmField
        val factory: Factory = Factory.instance
    }
}

/** The Channel.Factory object itself, as Java reads it through its static field. */
private val Factory.instance: Factory get() = this
