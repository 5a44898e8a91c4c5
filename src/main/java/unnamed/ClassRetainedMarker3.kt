package unnamed

/**
 * Binary retention, but without RequiresOptIn, unlike ClassRetainedMarker and
 * ClassRetainedMarker2.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class ClassRetainedMarker3
