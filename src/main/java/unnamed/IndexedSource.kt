package unnamed

/**
 * The source an IndexedSourceProvider provides; it declares no members of its own.
 */
interface IndexedSource<T>
