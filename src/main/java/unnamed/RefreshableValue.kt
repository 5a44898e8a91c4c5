/*
 * A ValueProvider that can also be called with no arguments, narrowing binding to its own Builder.
 */
package unnamed

import kotlin.jvm.functions.Function0

interface RefreshableValue<V> : ValueProvider<V>, Function0<V> {
    override val binding: Builder<V>?

    interface Builder<V> : ValueProvider.Binding<V>, Function0<V>
}
