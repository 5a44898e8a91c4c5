/*
 * Marks functions or value parameters, and using it requires opting in to
 * ExperimentalTypeInference.
 */
package unnamed

import kotlin.experimental.ExperimentalTypeInference

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.BINARY)
@SourceAutoMatched
@ExperimentalTypeInference
annotation class MethodParamMarker
