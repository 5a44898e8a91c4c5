/*
 * Source-only method annotation that holds a nested source-only annotation whose empty target list
 * lets it be placed on no declaration.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface MethodOnlyAnnotation {

    @Retention(RetentionPolicy.SOURCE)
    @Target({})
    public @interface NoTargetAnnotation {
    }
}
