/*
 * Marker annotation with default targets, kept in binaries but hidden from reflection.
 */
package unnamed

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.BINARY)
annotation class ClassMarker
