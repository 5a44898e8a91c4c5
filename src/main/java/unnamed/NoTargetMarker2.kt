package unnamed

import java.lang.annotation.Documented as DocumentedMarker

/**
 * Empty target list: cannot be placed on any declaration directly.
 */
@DocumentedMarker
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target()
annotation class NoTargetMarker2
