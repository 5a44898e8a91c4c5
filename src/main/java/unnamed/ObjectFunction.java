package unnamed;

import com.google.common.base.Function;

/**
 * Guava's com.google.common.base.Function, under the name the fragments use.
 */
public interface ObjectFunction extends Function<Object, Object> {
}
