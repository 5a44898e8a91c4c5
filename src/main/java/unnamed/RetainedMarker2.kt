package unnamed

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.BINARY)
@RuntimeMarker
@StableMarker
annotation class RetainedMarker2
