package unnamed;

/**
 * The target an ActionRunner runs.
 */
public interface TaskTarget {
    void execute();
}
