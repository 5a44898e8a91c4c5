package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineStart;

/**
 * kotlinx.coroutines.AbstractCoroutine, with start under the name t0.
 */
public abstract class z extends AbstractCoroutine<Unit> {
    protected z(CoroutineContext parentContext, boolean initParentJob, boolean active) {
        super(parentContext, initParentJob, active);
    }

    /** Starts the block with the given receiver in the given mode. */
    public final void t0(CoroutineStart start, Object receiver, Function2 block) {
        start(start, receiver, block);
    }
}
