/*
 * Implements a two-argument suspend lambda whose body awaits deferred and returns its value.
 * invoke builds a fresh copy through create, carrying over deferred and kind, then starts it with
 * Unit. invokeSuspend is the resumable body, and label records which step has been reached.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableDeferred;

/**
 * Suspend lambda { deferred.await() } that SuspendTask2 blocks on. kind is the merged lambda's
 * selector; this one has a single body.
 */
public final class AwaitDeferredLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CompletableDeferred deferred;
    public final int kind;
    public int label;

    public AwaitDeferredLambda(CompletableDeferred deferred, Continuation continuation, int kind) {
        super(2, continuation);
        this.deferred = deferred;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // The first argument reaches create, but create does not use it.
        return ((AwaitDeferredLambda) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AwaitDeferredLambda(this.deferred, continuation, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label is set before awaiting. A resume after suspension therefore enters case 1,
                // which rethrows a failed await or returns the awaited value.
                this.label = 1;
                result = this.deferred.await(this);
                if (result == suspended) {
                    return suspended;
                }
                // When await completes without suspending, its value is returned at once and case
                // 1 is never entered.
                return result;
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
