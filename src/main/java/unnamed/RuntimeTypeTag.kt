package unnamed

import kotlin.RequiresOptIn as MetaMarker

/**
 * Classes only; default retention is RUNTIME, so reflection can read it.
 */
@Target(AnnotationTarget.CLASS)
@MetaMarker
annotation class RuntimeTypeTag
