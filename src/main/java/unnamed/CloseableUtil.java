package unnamed;

import androidx.constraintlayout.motion.utils.Easing;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * kotlinx.coroutines' state-flow factory (StateFlowKt.MutableStateFlow) and ConstraintLayout's named easing
 * curves, under the name the project's compiled code uses.
 */
public final class CloseableUtil {
    /** The named easing curves of ConstraintLayout's Easing (Easing.NAMED_EASING). */
    public static final String[] ENTRY_NAMES = Easing.NAMED_EASING;

    private CloseableUtil() {
    }

    public static MutableStateFlow newStateFlow(boolean value) {
        return StateFlowKt.MutableStateFlow(Boolean.valueOf(value));
    }
}
