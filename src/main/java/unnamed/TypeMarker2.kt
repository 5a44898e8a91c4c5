package unnamed

/**
 * A marker intended only for classes, objects, interfaces.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
public annotation class TypeMarker2
