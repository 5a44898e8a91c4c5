package unnamed

import kotlin.reflect.KMutableProperty as LiveState

/**
 * A Sink is also a plain (V) -> Unit function.
 */
interface MutableChannelFlow<V> : RefreshableValue<V>, LiveState<V> {
    interface Sink<V> : LiveState.Setter<V>, Function1<V, Unit>
}
