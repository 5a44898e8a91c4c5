package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * kotlinx.coroutines' state-flow factory (StateFlowKt.MutableStateFlow), under the name the project's compiled code uses.
 */
public final class CloseableUtil {
    private CloseableUtil() {
    }

    public static MutableStateFlow newStateFlow(boolean value) {
        return StateFlowKt.MutableStateFlow(Boolean.valueOf(value));
    }
}
