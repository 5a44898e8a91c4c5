/*
 * A marker annotation kept in class files but not readable by reflection. It is included in
 * generated docs and applies to classes, functions, parameters, constructors and annotation
 * classes.
 */
package unnamed

import kotlin.annotation.MustBeDocumented
import java.lang.annotation.Documented

@Documented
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
