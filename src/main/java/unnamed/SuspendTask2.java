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

public final class SuspendTask2 extends SuspendLambda implements lz0 {
    public final Function2 block;
    public Object result;

    public SuspendTask2(Function2 suspendBlock, Continuation continuation) {
        super(2, continuation);
        this.block = suspendBlock;
    }

    @Override
    public final Object A(Object obj, Object obj2) {
        return ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SuspendTask2 suspendTask = new SuspendTask2(this.block, continuation);
        suspendTask.result = obj;
        return suspendTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineContext context = ((CoroutineScope) this.result).getCoroutineContext();
        w00 key = w00.w;
        CoroutineContext.Element element = context.get(key.key);
        // getClass on a null element throws NullPointerException, so the context must contain an
        // element for key w00.w.
        element.getClass();
        ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
        ow deferred = c21.a();
        dq task = new dq(deferred, this.block, null, 7);
        CoroutineContext newContext = EmptyCoroutineContext.INSTANCE.plus(interceptor);
        CoroutineDispatcher defaultContext = Dispatchers.getDefault();
        // defaultContext is added only when newContext differs from it and has no element for the
        // same key.
        CoroutineContext childContext = newContext != defaultContext && newContext.get(key.key) == null ? newContext.plus(defaultContext) : newContext;
        z coroutine = new h93(childContext, true);
        // UNDISPATCHED runs the task in the calling thread until its first suspension, so the
        // deferred value may already be complete at the check below.
        coroutine.t0(l20.UNDISPATCHED, coroutine, task);
        // Keeps waiting for the result until the deferred value completes
        while (!deferred.j0()) {
            try {
                if (false) {
                    throw (InterruptedException) null;
                }
                // Returns once the deferred value completes; runBlocking throws InterruptedException
                // when this thread is interrupted while it waits, and the loop then waits again.
                return pj.U(interceptor, new oe0(deferred, null, 1));
            } catch (InterruptedException e) {
            }
        }
        // Reached only when deferred was already complete at the first check.
        return deferred.D();
    }
}
