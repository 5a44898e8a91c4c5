/*
 * Member-less annotation, tagged AnnotationMarker and retained at source level only.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@AnnotationMarker
public @interface SourceRetained {
}
