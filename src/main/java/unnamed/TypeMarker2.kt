package unnamed

/**
 * A marker intended only for classes, objects, interfaces.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
@we3
@xx2
public annotation class TypeMarker2
