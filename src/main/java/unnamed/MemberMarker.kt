/*
 * Declares a source-retained marker annotation for classes, fields, functions, value parameters
 * and annotation classes.
 */
package unnamed

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.ANNOTATION_CLASS,
)
annotation class MemberMarker
