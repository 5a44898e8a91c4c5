package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * RUNTIME retention makes it readable through reflection on annotated classes.
 */
@ReflectedMarker
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
@TypeMarker4
@RuntimeMarker
annotation class TypeMarker {

}
