package unnamed;

import kotlinx.coroutines.flow.StateFlowKt;

/**
 * kotlinx.coroutines' MutableStateFlow factory, under the name AppRepository's compiled code uses.
 */
public final class StateUtils {
    private StateUtils() {
    }

    public static <T> StateHolder<T> newState(T initial) {
        return new StateHolder<>(StateFlowKt.MutableStateFlow(initial));
    }
}
