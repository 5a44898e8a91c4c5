/*
 * Holds the resume value and state label for ResultSource.fetch. On resumption it stores the
 * value, sets label's top bit, and calls fetch again with a null argument and itself as
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for the suspending {@link ResultSource#fetch} call. */
public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ResultSource this$0;

    public ResultContinuation(ResultSource resultSource, Continuation continuation) {
        super(continuation);
        this.this$0 = resultSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetch(null, this);
    }
}
