package unnamed;

public final class ForwardingAction implements Action {

    public final rw0 delegate;

    /**
     * If delegate is null, execute throws NullPointerException.
     */
    public ForwardingAction(rw0 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void execute() {
        // Only checks that the delegate is present.
        this.delegate.getClass();
    }
}
