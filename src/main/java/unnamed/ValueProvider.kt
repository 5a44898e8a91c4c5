package unnamed

import kotlin.reflect.KCallable as ValueBase
import unnamed.ReflectedFunction as ValueLink

interface ValueProvider<V> : ValueBase<V> {
    interface Source<V> { val owner: ValueProvider<*> }

    interface Binding<V> : Source<V>, ValueLink<V>

    /**
     * May be null; RefreshableValue narrows this to its own Builder type.
     */
    val binding: Binding<V>?
}
