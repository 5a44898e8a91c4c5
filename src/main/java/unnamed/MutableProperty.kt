package unnamed

import kotlin.reflect.KProperty1

interface MutableProperty<T, V> : KProperty1<T, V>, LiveValue<V> {
    fun getSetter(): Setter<T, V>
    fun setValue(thisRef: T, value: V)

    /**
     * A setter is both a LiveEditor and a two-argument function returning Unit.
     */
    interface Setter<T, V> : LiveValue.LiveEditor<V>, Function2<T, V, Unit>
}
