package unnamed

/**
 * Joins ReflectedCallable and FunctionType under the same covariant result R.
 */
interface ReflectedFunction<out R> : ReflectedCallable<R>, FunctionType<R>
