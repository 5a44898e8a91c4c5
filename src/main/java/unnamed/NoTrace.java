/*
 * A documented marker kept at runtime, whose name and ignore values can be read through
 * reflection.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface NoTrace {
    String name() default "\0";

    boolean ignore() default false;
}
