package unnamed

/**
 * A source-only marker for fields and methods.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@we3
@xx2
public annotation class MemberMarker2
