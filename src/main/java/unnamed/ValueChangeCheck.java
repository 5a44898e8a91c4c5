/*
 * Coroutine body that reports whether a received int differs from the int captured at
 * construction. invoke builds a fresh instance through create and runs it at once.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ValueChangeCheck extends SuspendLambda implements SuspendBlock {
    public int value;
    public final int $initialValue;

    public ValueChangeCheck(int initialValue, Continuation continuation) {
        super(2, continuation);
        this.$initialValue = initialValue;
    }

    @Override
    public final Object invoke(Object received, Object completion) {
        int intValue = ((Number) received).intValue();
        Continuation continuation = (Continuation) completion;
        return ((ValueChangeCheck) create(Integer.valueOf(intValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The new instance keeps the captured initial value and stores the received number in value,
     * which invokeSuspend then compares.
     */
    @Override
    public final Continuation create(Object received, Continuation continuation) {
        ValueChangeCheck valueChangeCheck = new ValueChangeCheck(this.$initialValue, continuation);
        valueChangeCheck.value = ((Number) received).intValue();
        return valueChangeCheck;
    }

    /**
     * Compares the stored value with the captured initial value: with an initial value of 5,
     * receiving 5 gives false and receiving 7 gives true. A failed result is rethrown before the
     * comparison.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        int value = this.value;
        ResultKt.throwOnFailure(result);
        return Boolean.valueOf(value != this.$initialValue);
    }
}
