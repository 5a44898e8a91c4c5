/*
 * Opt-in-required annotation that may be placed on classes only.
 */
package unnamed

@Target(AnnotationTarget.CLASS)
@RequiresOptIn
annotation class RuntimeTypeTag
