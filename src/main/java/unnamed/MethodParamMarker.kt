package unnamed

/**
 * Applies to functions and value parameters; binary retention keeps it from reflection.
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.BINARY)
@MetaMarker
@ScopeMetaMarker
@SourceAutoMatched
@UsageMetaMarker
annotation class MethodParamMarker
