package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

/**
 * Kotlin's ContinuationInterceptor.Key (the context key of the interceptor), as SuspendTask2 reads it.
 */
public final class w00 {
    public static final w00 w = new w00(ContinuationInterceptor.Key);

    public final CoroutineContext.Key key;

    public w00(CoroutineContext.Key key) {
        this.key = key;
    }
}
