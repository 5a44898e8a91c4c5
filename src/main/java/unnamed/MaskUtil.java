package unnamed;

import java.util.logging.Logger;

/**
 * Log lines for the tasks that DispatchRunnable3 case 15 runs.
 */
public final class MaskUtil {
    private MaskUtil() {
    }

    public static void logTask(Logger logger, CounterSink task, Queue queue, String message) {
        logger.fine(queue.name + " " + message + ": " + task.name);
    }

    /**
     * Whole milliseconds, e.g. 1500000 ns gives "1 ms".
     */
    public static String formatNanos(long nanos) {
        return (nanos / 1000000L) + " ms";
    }
}
