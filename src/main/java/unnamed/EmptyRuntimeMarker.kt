/*
 * Repeatable, documented annotation whose empty target list names no declaration it may annotate.
 */
package unnamed

@MustBeDocumented
@Repeatable
@Target()
annotation class EmptyRuntimeMarker
