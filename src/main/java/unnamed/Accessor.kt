package unnamed

/**
 * Callable as a function of D and E producing V, and also ValueProvider.
 */
interface Accessor<D, E, V> : ValueProvider<V>, Function2<D, E, V> {
    interface AccessorCallback<D, E, V> : ValueProvider.Binding<V>, Function2<D, E, V>
}
