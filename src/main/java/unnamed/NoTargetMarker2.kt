/*
 * Declares a documented, runtime-retained marker annotation whose target list is empty.
 */
package unnamed

import java.lang.annotation.Documented

@Documented
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target()
annotation class NoTargetMarker2
