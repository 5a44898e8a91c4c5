/*
 * Declares a documented, binary-retained marker annotation that only functions can carry.
 */
package unnamed

import java.lang.annotation.Documented

@Documented
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodMarker4
