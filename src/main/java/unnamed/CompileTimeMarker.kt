/*
 * Documented annotation that is kept only in source and dropped from compiled output.
 */
package unnamed

@MustBeDocumented
@Target
@Retention(AnnotationRetention.SOURCE)
annotation class CompileTimeMarker
