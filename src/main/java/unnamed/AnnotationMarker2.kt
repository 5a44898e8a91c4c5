/*
 * Declares a source-retained marker annotation that only annotation classes can carry.
 */
package unnamed

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class AnnotationMarker2
