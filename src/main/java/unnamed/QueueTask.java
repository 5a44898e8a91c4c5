package unnamed;

/**
 * A named task of a TaskQueue. runOnce returns the delay in nanoseconds before its next run, or
 * -1 when it is done.
 */
public abstract class QueueTask {
    public final String name;
    public final Queue queue;

    public QueueTask(String name, Queue queue) {
        this.name = name;
        this.queue = queue;
    }

    public abstract long runOnce();
}
