/*
 * Deprecated runtime annotation for methods. Its one value, a Lifecycle.Event with no default,
 * must be given at each use.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import androidx.lifecycle.Lifecycle;

@Deprecated
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReplacedBy {
    Lifecycle.Event value();
}
