package unnamed;

import androidx.work.Operation;

/**
 * The two shared operation states: succeeded and in progress.
 */
public interface OperationStates {
    public static final Operation.State SUCCESS = Operation.SUCCESS;
    public static final Operation.State IN_PROGRESS = Operation.IN_PROGRESS;
}
