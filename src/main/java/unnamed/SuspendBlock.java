package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A suspend lambda with one parameter: invoke(value, continuation), as kotlinc compiles it.
 */
public interface SuspendBlock extends Function2<Object, Object, Object> {
}
