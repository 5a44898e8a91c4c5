package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function (kotlin.jvm.functions.Function1) that maps the built-ins to a type, as BooleanType takes it.
 */
public interface ValueMapper extends Function1<Object, Object> {
}
