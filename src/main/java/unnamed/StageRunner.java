package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspending runStage that StageContinuation resumes; runStage(name, value) as
 * kotlinc compiles it.
 */
public interface StageRunner {
    Object runStage(String name, StageValue value, Continuation continuation);
}
