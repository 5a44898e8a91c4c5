package unnamed

@MustBeDocumented
@RepeatableMarker
@Target()
annotation class EmptyRuntimeMarker
