package unnamed;

import androidx.work.Operation;

/**
 * The two shared operation states: succeeded and in progress.
 */
public interface QualifierConstants {
    public static final Operation.State strictNullability = Operation.SUCCESS;
    public static final Operation.State relaxedNullability = Operation.IN_PROGRESS;
}
