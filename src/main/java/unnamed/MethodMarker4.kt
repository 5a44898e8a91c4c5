package unnamed

/**
 * Kept in class files but not visible through reflection; functions only.
 */
@DocumentedMarker
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
@MarkerMeta
@CompileTimeMarker
annotation class MethodMarker4
