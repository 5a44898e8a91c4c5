/*
 * Continuation for the suspending PlaylistViewModel.performHandshake. When resumed, it stores the
 * result, sets the top bit of label and calls performHandshake again with itself, passing null as
 * the second argument.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
    public int label;
    public final PlaylistViewModel owner;
    public Object result;

    public StateMachineContinuation(PlaylistViewModel playlistViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = playlistViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlaylistViewModel.performHandshake(this.owner, null, this);
    }
}
