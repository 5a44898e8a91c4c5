package unnamed

import unnamed.ValueProvider as Bindable

/**
 * Callable as a function of D and E producing V, and also Bindable.
 */
interface Accessor<D, E, V> : Bindable<V>, Function2<D, E, V> {
    interface AccessorCallback<D, E, V> : Bindable.Binding<V>, Function2<D, E, V>
}
