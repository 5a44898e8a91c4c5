/*
 * Passes a Flow of constraint states to WorkManager's listener: each emitted ConstraintsState is
 * reported together with the one work spec fixed at construction.
 */
package unnamed

import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each state of a work spec to its listener.
 */
class FunctionCollector(
    private val listener: OnConstraintsStateChangedListener,
    private val workSpec: WorkSpec,
) : FlowCollector<ConstraintsState> {
    override suspend fun emit(value: ConstraintsState) {
        listener.onConstraintsStateChanged(workSpec, value)
    }
}
