package unnamed

/**
 * Empty target list: cannot be placed on any declaration directly.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target()
annotation class NoTargetMarker2
