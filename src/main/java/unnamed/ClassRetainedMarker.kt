/*
 * Declares an opt-in requirement marker kept in binaries, with Kotlin's default targets.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn
public annotation class ClassRetainedMarker
