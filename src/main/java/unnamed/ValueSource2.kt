package unnamed

/**
 * Extends ValueHolder without new members; tagged with StreamMarker.
 */
@StreamMarker
interface ValueSource2<T> : ValueHolder<T>
