package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The read-only view of a state flow (kotlinx.coroutines' asStateFlow), under the name
 * AppRepository's compiled code uses: it reads and collects the state flow it wraps.
 */
public final class ReadOnlyState<T> implements StateFlow<T> {
    public final StateFlow<T> flow;

    public ReadOnlyState(StateFlow<T> flow) {
        this.flow = flow;
    }

    @Override
    public T getValue() {
        return this.flow.getValue();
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
