/*
 * Declares a deprecated opt-in requirement marker that may only annotate annotation classes and is
 * kept in class files; using it warns and suggests RequiresOptIn.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Target

@Deprecated(message = "RequiresOptIn should be used instead", level = DeprecationLevel.WARNING, replaceWith = ReplaceWith("RequiresOptIn"))
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@RequiresOptIn
public annotation class AnnotationTypeMarker
