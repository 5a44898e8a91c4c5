package unnamed

import kotlin.annotation.MustBeDocumented
import java.lang.annotation.Documented as g52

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
public annotation class ApiMarker
