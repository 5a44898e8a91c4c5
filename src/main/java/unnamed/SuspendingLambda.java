package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Kotlin's suspend-lambda base (SuspendLambda), under the name the project's compiled lambdas
 * extend.
 */
public abstract class SuspendingLambda extends SuspendLambda {
    protected SuspendingLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
