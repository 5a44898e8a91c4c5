package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.RequiresOptIn as TypeMarker3
import kotlin.SinceKotlin as StableMarker
import java.lang.annotation.Documented as DocumentedMarker

/**
 * Applies only to annotation classes, marking other annotations rather than code.
 */
@DocumentedMarker
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@StableMarker("1.3")
@TypeMarker3
annotation class AnnotationTypeMarker2
