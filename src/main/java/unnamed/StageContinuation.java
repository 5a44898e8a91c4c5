/*
 * Holds the resume value and state label for StageRunner.runStage, plus the runner, name, value
 * and context kept across suspension. On resumption it stores the value, sets label's top bit, and
 * calls runStage again with null arguments and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state, including saved locals, for the suspending {@link StageRunner#runStage} call. */
public final class StageContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public StageRunner runner;
    public String name;
    public StageValue value;
    public StageContext context;
    public final StageRunner this$0;

    public StageContinuation(StageRunner stageRunner, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = stageRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runStage(null, null, this);
    }
}
