package unnamed

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@ApiMarker
@MetaMarker
annotation class ClassAnnotation
