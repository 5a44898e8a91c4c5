package unnamed

import kotlin.annotation.MustBeDocumented

/**
 * Kept in class files, and applies to classes, functions, parameters, constructors and annotation
 * classes.
 */
@g52
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.ANNOTATION_CLASS
)
@MustBeDocumented
@we3
@xx2
public annotation class ApiMarker
