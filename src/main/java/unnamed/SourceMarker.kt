/*
 * Marker with default targets that exists only in source code.
 */
package unnamed

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class SourceMarker
