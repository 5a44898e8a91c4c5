package unnamed;

/**
 * Told when a work has finished executing (WorkManager's ExecutionListener), as DispatchRunnable
 * kind 27 calls it: the work's id and whether it needs rescheduling.
 */
public interface CompletionListener {
    void onCompleted(WorkGenerationalId workId, boolean needsReschedule);
}
