/*
 * Function type with four contravariant parameter types and a covariant result R, adding no
 * members.
 */
package unnamed

interface FourArgFunction<in P1, in P2, in P3, in P4, out R> : Function<R>
