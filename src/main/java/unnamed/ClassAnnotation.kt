/*
 * Opt-in-required marker annotation, kept in binary output and included in documentation.
 */
package unnamed

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@ApiMarker
@RequiresOptIn
annotation class ClassAnnotation
