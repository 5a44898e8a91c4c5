/*
 * Documented, binary-retained ApiMarker annotation for classes, functions and constructors.
 */
package unnamed

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@ApiMarker
annotation class TargetAnnotation
