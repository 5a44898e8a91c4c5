package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspending fetch that ResultContinuation resumes; fetch(argument) as kotlinc
 * compiles it.
 */
public interface ResultSource {
    Object fetch(Object argument, Continuation continuation);
}
