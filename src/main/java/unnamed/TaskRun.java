package unnamed;

/**
 * A run with a start node, an end node and a duration between them, as CriticalPathCalculator
 * walks it.
 */
public abstract class TaskRun {
    public TimeNode start = new TimeNode(this);
    public TimeNode end = new TimeNode(this);

    public abstract long duration();
}
