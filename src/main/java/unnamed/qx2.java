package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * androidx.annotation.RestrictTo(RestrictTo.Scope.LIBRARY_GROUP) (an API for the library group only), under the name the fragments use.
 */
@Retention(RetentionPolicy.CLASS)
public @interface qx2 {
}
