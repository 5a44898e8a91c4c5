package unnamed;

/**
 * A task that TargetDispatchRunnable case 12 hands to its dispatcher.
 */
public final class Task2 {
    public interface Dispatcher {
        void dispatch(Task2 task);
    }

    public final Dispatcher dispatcher;

    public Task2(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
