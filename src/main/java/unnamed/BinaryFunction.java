package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument lambda (kotlin.jvm.functions.Function2), under the name the project's compiled lambdas implement.
 */
public interface BinaryFunction extends Function2<Object, Object, Object> {
}
