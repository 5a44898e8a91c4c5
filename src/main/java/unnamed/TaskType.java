package unnamed;

/**
 * Interface that BaseTask implements. It declares no members.
 */
public interface TaskType {
}
