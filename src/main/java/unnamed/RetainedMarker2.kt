package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.SinceKotlin as StableMarker

@Retention(AnnotationRetention.BINARY)
@StableMarker("1.2")
annotation class RetainedMarker2
