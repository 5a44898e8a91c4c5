package unnamed

import kotlin.reflect.KMutableProperty

/**
 * kotlin.reflect.KMutableProperty, as MutableProperty names it; its Setter is called LiveEditor here.
 */
interface LiveValue<V> : KMutableProperty<V> {
    interface LiveEditor<V> : KMutableProperty.Setter<V>
}
