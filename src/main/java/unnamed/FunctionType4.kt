package unnamed

/**
 * Contravariant in all four parameters and covariant in R, like Kotlin function types.
 */
interface FunctionType4<in P1, in P2, in P3, in P4, out R> : Function<R>
