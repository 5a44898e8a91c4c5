package unnamed;

import kotlinx.coroutines.scheduling.Task;

/**
 * kotlinx.coroutines.scheduling.Task, a unit of work for the coroutine scheduler (submission time, blocking flag).
 */
public abstract class SchedulerTask extends Task {
    public SchedulerTask(long submissionTime, boolean blocking) {
        super(submissionTime, blocking);
    }
}
