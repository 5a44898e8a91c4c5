package unnamed

/**
 * atIndex returns an i23 of any element type, not necessarily T.
 */
interface IndexedSourceProvider<T> : i23<T> {
    fun atIndex(index: Int): i23<*>
}
