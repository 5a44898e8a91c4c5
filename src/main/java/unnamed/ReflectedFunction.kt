package unnamed

import kotlin.reflect.KCallable as ReflectedCallable

/**
 * Joins ReflectedCallable and Function under the same covariant result R.
 */
interface ReflectedFunction<out R> : ReflectedCallable<R>, Function<R>
