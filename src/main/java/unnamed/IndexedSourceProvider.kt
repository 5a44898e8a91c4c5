package unnamed

/**
 * atIndex returns an IndexedSource of any element type, not necessarily T.
 */
interface IndexedSourceProvider<T> : IndexedSource<T> {
    fun atIndex(index: Int): IndexedSource<*>
}
