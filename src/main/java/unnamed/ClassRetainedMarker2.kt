package unnamed

import kotlin.RequiresOptIn as OptInRequirement

/**
 * Binary retention: kept in class files but invisible to runtime reflection.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@OptInRequirement
annotation class ClassRetainedMarker2
