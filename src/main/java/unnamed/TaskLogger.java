package unnamed;

import java.util.logging.Logger;

/**
 * Log lines for the tasks that TargetDispatchRunnable case 15 runs.
 */
public final class TaskLogger {
    private TaskLogger() {
    }

    public static void logTask(Logger logger, QueueTask task, Queue queue, String message) {
        logger.fine(queue.name + " " + message + ": " + task.name);
    }

    /**
     * Whole milliseconds, e.g. 1500000 ns gives "1 ms".
     */
    public static String formatNanos(long nanos) {
        return (nanos / 1000000L) + " ms";
    }
}
