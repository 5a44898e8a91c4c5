package unnamed

import kotlinx.coroutines.flow.StateFlow as StateStream
import unnamed.ValueStream as MutableStream

/**
 * Adds no members; only joins StateStream and MutableStream into one type.
 */
interface MutableStateStream<T> : StateStream<T>, MutableStream<T>
