package unnamed

/**
 * A Sink is also a plain (V) -> Unit function.
 */
interface MutableChannelFlow<V> : RefreshableValue<V>, LiveState<V> {
    interface Sink<V> : LiveState.Sink<V>, Function1<V, Unit>
}
