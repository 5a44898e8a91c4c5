/*
 * Declares a documented annotation that is dropped at compilation and lists no allowed targets.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Target

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target()
public annotation class SourceOnlyMarker
