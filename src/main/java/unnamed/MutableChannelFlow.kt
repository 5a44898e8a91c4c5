/*
 * Combines RefreshableValue with KMutableProperty; Sink is both a setter and a one-argument
 * function.
 */
package unnamed

import kotlin.reflect.KMutableProperty

interface MutableChannelFlow<V> : RefreshableValue<V>, KMutableProperty<V> {
    interface Sink<V> : KMutableProperty.Setter<V>, Function1<V, Unit>
}
