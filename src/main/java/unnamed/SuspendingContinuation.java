/*
 * Holds a suspended call's state for a ScopedRunner. On resumption it stores the result, sets the
 * sign bit of state, and re-enters owner.resumeWith with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public int state;
    public ScopedRunner stateMachine;
    public AddCallBackSafe scope;
    public Object result;
    public final ScopedRunner owner;


    public SuspendingContinuation(ScopedRunner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.resumeWith(null, null, this);
    }
}
