package unnamed

import kotlin.jvm.functions.Function0 as ValueProvider2

interface RefreshableValue<V> : ValueProvider<V>, ValueProvider2<V> {
    /**
     * Narrows binding to Builder, so overrides return a Builder or null.
     */
    override val binding: Builder<V>?

    interface Builder<V> : ValueProvider.Binding<V>, ValueProvider2<V>
}
