package unnamed

import kotlin.reflect.KCallable

/**
 * Joins KCallable and Function under the same covariant result R.
 */
interface ReflectedFunction<out R> : KCallable<R>, Function<R>
