package unnamed

import kotlin.annotation.Repeatable as RepeatableMarker

@MustBeDocumented
@RepeatableMarker
@Target()
annotation class EmptyRuntimeMarker
