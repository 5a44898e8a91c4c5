/*
 * Runs a suspend block to completion from inside a coroutine by blocking the current thread until
 * its result is ready. invokeSuspend takes the ContinuationInterceptor from the bound scope's
 * context. It then starts CompleteDeferredLambda with a fresh CompletableDeferred and the block in
 * a new StandaloneCoroutine, and waits on that deferred through runBlocking on the same
 * interceptor. invoke binds the scope through create and runs the new instance at once, so the
 * caller's thread is held until a value is returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.ContinuationInterceptor.Key;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

public final class SuspendTask2 extends SuspendLambda implements SuspendBlock {
    public final Function2 block;
    /**
     * The CoroutineScope bound by create; invokeSuspend reads only its coroutine context.
     */
    public Object result;

    public SuspendTask2(Function2 suspendBlock, Continuation continuation) {
        super(2, continuation);
        this.block = suspendBlock;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SuspendTask2) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        SuspendTask2 suspendTask = new SuspendTask2(this.block, continuation);
        suspendTask.result = scope;
        return suspendTask;
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        ResultKt.throwOnFailure(resumeResult);
        CoroutineContext context = ((CoroutineScope) this.result).getCoroutineContext();
        Key key = ContinuationInterceptor.Key;
        CoroutineContext.Element element = context.get(key);
        // getClass on a null element throws NullPointerException, so the context must contain an
        // element for key ContinuationInterceptor.Key.
        element.getClass();
        ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
        // Created with no parent job, so cancelling the calling coroutine does not cancel this
        // deferred.
        CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred((Job) null);
        CompleteDeferredLambda task = new CompleteDeferredLambda(deferred, this.block, null, 7);
        // The new context holds only the caller's interceptor and leaves out the calling job and
        // every other element.
        CoroutineContext newContext = EmptyCoroutineContext.INSTANCE.plus(interceptor);
        CoroutineDispatcher defaultContext = Dispatchers.getDefault();
        // The interceptor was found above, so newContext.get(key) is non-null and newContext is
        // used unchanged. Default is added only to a context that lacks an interceptor.
        CoroutineContext childContext = newContext != defaultContext && newContext.get(key) == null ? newContext.plus(defaultContext) : newContext;
        AbstractCoroutine coroutine = new StandaloneCoroutine(childContext, true);
        // UNDISPATCHED runs the task on this thread at once, up to its first suspension. When the
        // task completes the deferred without suspending, the loop below is skipped.
        coroutine.start(CoroutineStart.UNDISPATCHED, coroutine, task);
        // Keeps waiting for the result until the deferred value completes
        while (!deferred.isCompleted()) {
            try {
                if (false) {
                    throw (InterruptedException) null;
                }
                // Returns once the deferred value completes; runBlocking throws InterruptedException
                // when this thread is interrupted while it waits, and the loop then waits again.
                return BuildersKt.runBlocking(interceptor, new AwaitDeferredLambda(deferred, null, 1));
            } catch (InterruptedException e) {
            }
        }
        // getCompleted returns the value, or rethrows the exception the deferred completed with.
        return deferred.getCompleted();
    }
}
