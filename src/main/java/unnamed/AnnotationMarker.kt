package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.RequiresOptIn as TypeMarker3
import kotlin.SinceKotlin as StableMarker
import java.lang.annotation.Documented as DocumentedMarker

/**
 * Only for annotation classes; documented, kept in binaries, not visible to reflection.
 */
@DocumentedMarker
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@StableMarker("1.3")
@TypeMarker3
annotation class AnnotationMarker {

}
