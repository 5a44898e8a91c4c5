package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Applies only to annotation classes, marking other annotations rather than code.
 */
@DocumentedMarker
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@TypeMarker4
@RuntimeMarker
@StableMarker
@TypeMarker3
annotation class AnnotationTypeMarker2
