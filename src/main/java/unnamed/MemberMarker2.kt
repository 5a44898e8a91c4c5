package unnamed

/**
 * A source-only marker for fields and methods.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
public annotation class MemberMarker2
