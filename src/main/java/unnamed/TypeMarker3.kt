/*
 * Documented annotation with source retention, so it never reaches compiled class files.
 */
package unnamed

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target
annotation class TypeMarker3
