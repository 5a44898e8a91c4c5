/*
 * Annotation tagged with AnnotationMarker and kept only in source, so it is dropped at compile
 * time.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@AnnotationMarker
public @interface SourceOnlyMarker3 {
}
