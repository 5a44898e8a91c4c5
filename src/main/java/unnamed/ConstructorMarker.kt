package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import java.lang.annotation.Documented as DocumentedMarker

/**
 * Usable on functions and constructors; stored in binaries, hidden from reflection.
 */
@DocumentedMarker
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
annotation class ConstructorMarker
