package unnamed;

import java.util.ArrayDeque;
import java.util.logging.Logger;

/**
 * Tasks that TargetDispatchRunnable case 15 runs one after another on a worker thread. activeCount is
 * the number of workers running; poll and complete are called while holding this queue's lock.
 */
public final class TaskQueue {
    public final Logger logger;
    public final ArrayDeque<QueueTask> ready = new ArrayDeque<>();
    public int activeCount;

    public TaskQueue(Logger logger) {
        this.logger = logger;
    }

    public final QueueTask poll() {
        return this.ready.poll();
    }

    /**
     * Ends one run of the task. A task that asks for another run (delay not -1) and completed
     * normally goes back to the end of the queue.
     */
    public static void complete(TaskQueue taskQueue, QueueTask task, long delayNanos, boolean completedNormally) {
        if (delayNanos != -1L && completedNormally) {
            taskQueue.ready.add(task);
        }
    }
}
