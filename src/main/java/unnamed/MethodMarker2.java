/*
 * Runtime-retained marker for methods, itself flagged with ExperimentalAnnotation. It has no
 * members.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value = ElementType.METHOD)
@ExperimentalAnnotation
public @interface MethodMarker2 {}
