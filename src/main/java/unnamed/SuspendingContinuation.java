package unnamed;

public final class SuspendingContinuation extends Continuation2 {
    public int state;
    public ScopedRunner stateMachine;
    public AddCallBackSafe scope;
    public Object result;
    public final ScopedRunner owner;


    public SuspendingContinuation(ScopedRunner owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the top bit of state, keeping the lower bits, before handing this continuation back
        // to the owner.
        this.state |= Integer.MIN_VALUE;
        return this.owner.resumeWith(null, null, this);
    }
}
