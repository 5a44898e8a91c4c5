package unnamed

import kotlin.reflect.KCallable

/**
 * Joins KCallable and FunctionType under the same covariant result R.
 */
interface ReflectedFunction<out R> : KCallable<R>, FunctionType<R>
