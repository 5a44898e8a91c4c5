/*
 * Binary-retained ApiMarker annotation that may be placed on classes only.
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
@ApiMarker
annotation class TypeMarker4
