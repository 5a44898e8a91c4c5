/*
 * A KCallable that may expose a Binding, whose Source side reports its owning ValueProvider.
 */
package unnamed

import kotlin.reflect.KCallable

interface ValueProvider<V> : KCallable<V> {
    interface Source<V> { val owner: ValueProvider<*> }

    interface Binding<V> : Source<V>, ReflectedFunction<V>

    val binding: Binding<V>?
}
