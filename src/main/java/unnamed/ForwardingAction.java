package unnamed;

import androidx.fragment.app.Fragment;

public final class ForwardingAction implements Action {

    public final Fragment delegate;

    /**
     * If delegate is null, execute throws NullPointerException.
     */
    public ForwardingAction(Fragment delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void execute() {
        // Only checks that the delegate is present.
        this.delegate.getClass();
    }
}
