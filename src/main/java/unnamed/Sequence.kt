package unnamed

import kotlinx.coroutines.channels.Channel.Factory as SequenceFactory
import kotlinx.coroutines.channels.ReceiveChannel as Inlet
import kotlinx.coroutines.channels.SendChannel as Outlet

interface Sequence<E> : Outlet<E>, Inlet<E> {
    companion object {
        /**
         * JvmField exposes factory as a static field to Java, with no getter.
         */
        @JvmField
        val factory: SequenceFactory = SequenceFactory.instance
    }
}

/** The Channel.Factory object itself, as Java reads it through its static field. */
private val SequenceFactory.instance: SequenceFactory get() = this
