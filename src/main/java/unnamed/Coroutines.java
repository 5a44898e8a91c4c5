package unnamed;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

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

    /** kotlinx.coroutines' withContext. */
    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** kotlinx.coroutines' launch; a null context or start means the default (the mask says which). */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                start != null ? start : CoroutineStart.DEFAULT, block);
    }

    /** kotlinx.coroutines' Channel factory; a null overflow means SUSPEND (the mask says which). */
    public static Channel newChannel(int capacity, BufferOverflow onBufferOverflow, int defaults) {
        return ChannelKt.Channel(capacity, onBufferOverflow != null ? onBufferOverflow : BufferOverflow.SUSPEND, null);
    }
}
