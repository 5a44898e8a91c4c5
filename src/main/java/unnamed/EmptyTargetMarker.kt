/*
 * Binary-retained annotation whose empty target list names no declaration it may annotate.
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
@Target()
annotation class EmptyTargetMarker
