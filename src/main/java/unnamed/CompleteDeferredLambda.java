/*
 * Runs a suspend block once and completes a CompletableDeferred with whatever value it returns.
 * invoke builds a fresh copy through create, which carries over the deferred, block and kind and
 * stores the scope, and then drives invokeSuspend. label records whether the block has already
 * been called, so a resumption after suspension lands in case 1 with the block's result.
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
 * Suspend lambda { deferred.complete(block()) } that SuspendTask2 launches: it runs the block in
 * the launched coroutine's scope and completes the deferred with its result. kind is the merged
 * lambda's selector; this one has a single body.
 */
public final class CompleteDeferredLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CompletableDeferred deferred;
    public final Function2 block;
    public final int kind;
    /**
     * Set only by create; the block receives it as its first argument.
     */
    public Object scope;
    /**
     * 0 before the block is called, 1 after; any other value means the lambda was resumed without
     * being invoked.
     */
    public int label;

    public CompleteDeferredLambda(CompletableDeferred deferred, Function2 block, Continuation continuation, int kind) {
        super(2, continuation);
        this.deferred = deferred;
        this.block = block;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke runs on a new instance, so repeated calls share no label or scope.
        return ((CompleteDeferredLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        CompleteDeferredLambda lambda = new CompleteDeferredLambda(this.deferred, this.block, continuation, this.kind);
        lambda.scope = scope;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call so that, if the block suspends, resumption with its value
                // goes to case 1 instead of calling the block again.
                this.label = 1;
                result = this.block.invoke(this.scope, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failure from the suspended block is rethrown here, so this code does not reach
                // complete.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Both paths arrive here with the block's value.
        this.deferred.complete(result);
        return Unit.INSTANCE;
    }
}
