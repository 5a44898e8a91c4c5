package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * kotlinx.coroutines' MutableStateFlow, under the name AppRepository's compiled code uses: every
 * call goes to the real state flow it holds; updateState and value are the compiled code's names
 * for setting and reading it.
 */
public final class StateHolder<T> implements MutableStateFlow<T> {
    public final MutableStateFlow<T> flow;

    public StateHolder(MutableStateFlow<T> flow) {
        this.flow = flow;
    }

    /** A null expected value sets the state unconditionally; otherwise only when it matches. */
    public final boolean updateState(T expected, T newValue) {
        if (expected == null) {
            this.flow.setValue(newValue);
            return true;
        }
        return this.flow.compareAndSet(expected, newValue);
    }

    public final T value() {
        return this.flow.getValue();
    }

    @Override
    public T getValue() {
        return this.flow.getValue();
    }

    @Override
    public void setValue(T value) {
        this.flow.setValue(value);
    }

    @Override
    public boolean compareAndSet(T expect, T update) {
        return this.flow.compareAndSet(expect, update);
    }

    @Override
    public Object emit(T value, Continuation<? super Unit> continuation) {
        return this.flow.emit(value, continuation);
    }

    @Override
    public boolean tryEmit(T value) {
        return this.flow.tryEmit(value);
    }

    @Override
    public StateFlow<Integer> getSubscriptionCount() {
        return this.flow.getSubscriptionCount();
    }

    @Override
    public void resetReplayCache() {
        this.flow.resetReplayCache();
    }

    @Override
    public List<T> getReplayCache() {
        return this.flow.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return this.flow.collect(collector, continuation);
    }
}
