/*
 * Documented marker for functions only, stored in class files but not exposed to runtime
 * reflection.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import java.lang.annotation.Documented

@Documented
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodMarker3
