package unnamed

import java.lang.annotation.Documented as DocumentedMarker

/**
 * Kept in class files but not visible through reflection; functions only.
 */
@DocumentedMarker
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodMarker4
