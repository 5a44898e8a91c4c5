/*
 * Documented, binary-retained annotation for classes and functions.
 */
package unnamed

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class TypeMethodMarker
