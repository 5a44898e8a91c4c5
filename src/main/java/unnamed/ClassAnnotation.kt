package unnamed

import kotlin.RequiresOptIn as MetaMarker

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@ApiMarker
@MetaMarker
annotation class ClassAnnotation
