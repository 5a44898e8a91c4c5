package unnamed

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.BINARY)
@RuntimeMarker
annotation class ClassMarker
