/*
 * Memberless marker annotation tagged AnnotationMarker; source retention drops it after
 * compilation.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@AnnotationMarker
public @interface MarkerAnnotation3 {
}
