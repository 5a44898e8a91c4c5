package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * Adds no members; only joins StateFlow and ValueStream into one type.
 */
interface MutableStateStream<T> : StateFlow<T>, ValueStream<T>
