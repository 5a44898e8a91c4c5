/*
 * Class-only annotation retained at runtime, so reflection on annotated classes can read it.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.SinceKotlin

@SinceKotlin("1.3")
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class TypeMarker {

}
