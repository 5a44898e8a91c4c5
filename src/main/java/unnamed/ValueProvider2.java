package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A function without parameters (a () -> R lambda) whose body is getValue.
 */
public interface ValueProvider2<R> extends Function0<R> {
    R getValue();

    @Override
    default R invoke() {
        return getValue();
    }
}
