/*
 * Documented annotation for functions only, itself marked with ApiMarker.
 */
package unnamed

@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@ApiMarker
annotation class MethodTag2
