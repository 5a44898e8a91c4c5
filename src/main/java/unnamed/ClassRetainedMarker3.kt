package unnamed

/**
 * Binary retention, but without OptInRequirement, unlike ClassRetainedMarker and
 * ClassRetainedMarker2.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class ClassRetainedMarker3
