package unnamed

/**
 * Both a TaskScope and an Outlet; getBuffer exposes its FeedBuffer.
 */
interface Feed<E> : TaskScope, Outlet<E> {
    fun getBuffer(): FeedBuffer
}
