package unnamed;

/**
 * Abstract base for TaskType implementations. It holds no state.
 */
public abstract class BaseTask implements TaskType {

  public BaseTask() {}

  public BaseTask(int i) {}
}
