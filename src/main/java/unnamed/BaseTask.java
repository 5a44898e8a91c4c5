package unnamed;

/**
 * Abstract base for t22 implementations. It holds no state.
 */
public abstract class BaseTask implements t22 {

  public BaseTask() {}

  public BaseTask(int i) {}
}
