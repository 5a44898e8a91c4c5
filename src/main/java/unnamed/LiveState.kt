package unnamed

import kotlin.reflect.KMutableProperty

/**
 * kotlin.reflect.KMutableProperty, as MutableChannelFlow names it; its Setter is called Sink here.
 */
interface LiveState<V> : KMutableProperty<V> {
    interface Sink<V> : KMutableProperty.Setter<V>
}
