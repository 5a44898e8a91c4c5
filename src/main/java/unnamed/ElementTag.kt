/*
 * Repeatable, documented annotation that may be applied only to other annotation classes.
 */
package unnamed

@MustBeDocumented
@Repeatable
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class ElementTag
