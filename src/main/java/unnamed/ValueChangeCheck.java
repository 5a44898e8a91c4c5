package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

/**
 * Suspend predicate that is true when the received int differs from the value captured at
 * construction.
 */
public final class ValueChangeCheck extends SuspendLambda implements SuspendBlock {
    public int value;
    public final int $initialValue;

    public ValueChangeCheck(int i, Continuation continuation) {
        super(2, continuation);
        this.$initialValue = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        Continuation continuation = (Continuation) obj2;
        return ((ValueChangeCheck) create(Integer.valueOf(intValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ValueChangeCheck valueChangeCheck = new ValueChangeCheck(this.$initialValue, continuation);
        // The argument is copied onto the fresh instance, so each call compares its own input.
        valueChangeCheck.value = ((Number) obj).intValue();
        return valueChangeCheck;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.value;
        ResultKt.throwOnFailure(obj);
        // Example: built with 5, an input of 5 gives false and an input of 7 gives true.
        return Boolean.valueOf(i != this.$initialValue);
    }
}
