/*
 * Declares an annotation, itself marked with AnnotationMarker, usable on methods, constructors and
 * types.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@AnnotationMarker
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.TYPE})
@interface MarkerAnnotation {
}
