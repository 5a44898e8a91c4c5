/*
 * Documented annotation for fields, stored in class files but not visible through reflection.
 */
package unnamed

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FIELD)
annotation class FieldMarker
