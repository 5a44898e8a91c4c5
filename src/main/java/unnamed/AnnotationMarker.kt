/*
 * Opt-in requirement marker that can only be placed on annotation classes; it is kept in binaries
 * but is not visible to reflection.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import java.lang.annotation.Documented

@Documented
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@SinceKotlin("1.3")
@RequiresOptIn
annotation class AnnotationMarker {

}
