package unnamed;

import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

/**
 * kotlinx.coroutines' CompletableDeferred() factory (no parent job), under the name the project's compiled code uses.
 */
public final class c21 {
    private c21() {
    }

    public static ow a() {
        return new ow(CompletableDeferredKt.CompletableDeferred((Job) null));
    }
}
