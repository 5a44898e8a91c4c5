package unnamed;

import java.util.Iterator;

import kotlin.ResultKt;

/**
 * Static helpers that compiled coroutine and collection code calls.
 */
public final class Coroutines {
    private Coroutines() {
    }

    /** Rethrows the exception that a failed resume carries (kotlin.Result). */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Removes every remaining element through the iterator. */
    public static void drainIterator(Iterator iterator) {
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }
}
