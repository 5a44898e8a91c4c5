package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The continuation class that kotlinc writes for a suspend function (ContinuationImpl), under the
 * name the project's state machines use.
 */
public abstract class v00 extends ContinuationImpl {
    public v00(Continuation completion) {
        super(completion);
    }
}
