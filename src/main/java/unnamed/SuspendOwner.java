package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspending run that ResumeContinuation resumes; run() as kotlinc compiles it, and
 * the static form the continuation calls.
 */
public interface SuspendOwner {
    Object run(Continuation continuation);

    static Object run(SuspendOwner owner, Continuation continuation) {
        return owner.run(continuation);
    }
}
