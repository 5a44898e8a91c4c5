package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Only for annotation classes; documented, kept in binaries, not visible to reflection.
 */
@DocumentedMarker
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@TypeMarker4
@RuntimeMarker
@StableMarker
@TypeMarker3
annotation class AnnotationMarker {

}
