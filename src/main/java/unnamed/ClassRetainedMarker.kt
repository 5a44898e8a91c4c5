package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.annotation.MustBeDocumented
import kotlin.RequiresOptIn as ExperimentalMarker

/**
 * Binary retention keeps it in class files but hides it from reflection.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@ExperimentalMarker
public annotation class ClassRetainedMarker
