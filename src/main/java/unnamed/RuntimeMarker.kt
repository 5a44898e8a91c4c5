package unnamed

import kotlin.RequiresOptIn as OptInRequirement

/**
 * Despite the name, binary retention keeps it out of runtime reflection.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@OptInRequirement
annotation class RuntimeMarker
