package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * kotlinx.coroutines.StandaloneCoroutine (package-private there): the coroutine that launch starts,
 * handing an uncaught exception to the context's exception handler.
 */
public class h93 extends z {
    public h93(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }

    @Override
    protected boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }
}
