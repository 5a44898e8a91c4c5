package unnamed

import kotlin.annotation.Repeatable as RepeatableMarker

/**
 * Applicable only to annotation classes, so it serves as a meta-annotation.
 */
@MustBeDocumented
@RepeatableMarker
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class ElementTag
