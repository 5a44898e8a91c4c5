package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Kotlin's suspend-lambda base (SuspendLambda), under the name the project's compiled lambdas
 * extend.
 */
public abstract class sd3 extends SuspendLambda {
    protected sd3(int arity, Continuation completion) {
        super(arity, completion);
    }
}
