package unnamed

import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty1

interface MutableProperty<T, V> : KProperty1<T, V>, KMutableProperty<V> {
    fun getSetter(): Setter<T, V>
    fun setValue(thisRef: T, value: V)

    /**
     * A setter is both a KMutableProperty.Setter and a two-argument function returning Unit.
     */
    interface Setter<T, V> : KMutableProperty.Setter<V>, Function2<T, V, Unit>
}
