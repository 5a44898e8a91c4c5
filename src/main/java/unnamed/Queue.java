package unnamed;

/**
 * The named group a QueueTask task belongs to; its name prefixes the task's log lines.
 */
public final class Queue {
    public final String name;

    public Queue(String name) {
        this.name = name;
    }
}
