package unnamed;

import java.util.function.LongUnaryOperator;

/**
 * The update AppRepository.extendDeadline applies to the playback deadline: the later of the
 * current deadline and the candidate.
 */
public final class DeadlineExtender implements LongUnaryOperator {
    public final long deadline;

    public DeadlineExtender(long deadline) {
        this.deadline = deadline;
    }

    @Override
    public final long applyAsLong(long prev) {
        return Math.max(prev, this.deadline);
    }
}
