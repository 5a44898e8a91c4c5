/*
 * Deprecated function marker that exists only in source; its two nested markers are also
 * source-only and apply to classes and annotation classes.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
@Deprecated("Replaced by the androidx.resourceinpsection package.")
annotation class MethodSourceMarker {

    /**
     * Source-only marker for classes and annotation classes, nested under the deprecated function
     * marker.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
    annotation class TypeMarkerA

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
    annotation class TypeMarkerB
}
