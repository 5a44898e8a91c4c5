/*
 * The empty @Target list means this annotation fits no element at all.
 */
package unnamed

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.BINARY)
@Target()
annotation class NoTargetMarker
