/*
 * Documented opt-in requirement marker, stored in class files but not visible through reflection.
 */
package unnamed

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn
annotation class RuntimeMarker
