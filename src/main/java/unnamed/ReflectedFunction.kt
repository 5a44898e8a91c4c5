package unnamed

import kotlin.reflect.KCallable as ReflectedCallable

/**
 * Joins ReflectedCallable and FunctionType under the same covariant result R.
 */
interface ReflectedFunction<out R> : ReflectedCallable<R>, FunctionType<R>
