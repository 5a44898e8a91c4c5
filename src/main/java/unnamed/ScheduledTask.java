/*
 * Adapts a Runnable into a coroutine scheduler Task that carries a submission time and a blocking
 * flag; run only delegates. toString shows the runnable's class and hex address, the submission
 * time, and Blocking or Non-blocking according to taskContext.
 */
package unnamed;

import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.scheduling.Task;

public final class ScheduledTask extends Task {
    public final Runnable runnable;

    public ScheduledTask(Runnable runnable, long submissionTime, boolean blocking) {
        super(submissionTime, blocking);
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }

    @Override
    public final String toString() {
        return "Task[" + this.runnable.getClass().getSimpleName() + '@' + DebugStringsKt.getHexAddress(this.runnable) + ", " + this.submissionTime + ", " + (this.taskContext ? "Blocking" : "Non-blocking") + ']';
    }
}
