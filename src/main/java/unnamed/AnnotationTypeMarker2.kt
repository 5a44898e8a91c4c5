package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.RequiresOptIn as TypeMarker3
import kotlin.SinceKotlin as StableMarker

/**
 * Applies only to annotation classes, marking other annotations rather than code.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@StableMarker("1.3")
@TypeMarker3
annotation class AnnotationTypeMarker2
