package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.SinceKotlin as ReflectedMarker

/**
 * RUNTIME retention makes it readable through reflection on annotated classes.
 */
@ReflectedMarker("1.3")
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class TypeMarker {

}
