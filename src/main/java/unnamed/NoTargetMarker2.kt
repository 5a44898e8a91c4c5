package unnamed

/**
 * Empty target list: cannot be placed on any declaration directly.
 */
@DocumentedMarker
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target()
@MarkerMeta
annotation class NoTargetMarker2
