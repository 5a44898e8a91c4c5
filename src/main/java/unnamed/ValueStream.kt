package unnamed

/**
 * Combines ValueSource2 and ValueFlow; adds no members of its own.
 */
@StreamMarker
interface ValueStream<T> : ValueSource2<T>, ValueFlow<T>
