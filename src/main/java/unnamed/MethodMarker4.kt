package unnamed

/**
 * Kept in class files but not visible through reflection; functions only.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodMarker4
