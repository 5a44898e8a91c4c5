package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * BINARY retention keeps it in class files but hides it from reflection.
 */
@DocumentedMarker
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
@TypeMarker4
@RuntimeMarker
annotation class MethodMarker3
