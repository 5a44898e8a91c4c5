package unnamed

/**
 * Adds no members; only joins StateStream and MutableStream into one type.
 */
interface MutableStateStream<T> : StateStream<T>, MutableStream<T>
