package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A function without parameters (kotlin.jvm.functions.Function0) whose body is c, as the project's compiled lambdas name it.
 */
public interface vy0 extends Function0<Object> {
    Object c();

    @Override
    default Object invoke() {
        return c();
    }
}
