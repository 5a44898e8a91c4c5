/*
 * Source-only annotation for annotation classes, dropped before compiled output.
 */
package unnamed

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class SourceMeta
