package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument lambda (Function2) whose body is A, as the project's compiled lambdas name it.
 */
public interface lz0 extends Function2<Object, Object, Object> {
    Object A(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return A(first, second);
    }
}
