/*
 * Marker with default targets, kept in binaries and available since Kotlin 1.2.
 */
package unnamed

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.BINARY)
@SinceKotlin("1.2")
annotation class RetainedMarker2
