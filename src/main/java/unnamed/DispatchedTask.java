package unnamed;

/**
 * A task that DispatchRunnable3 case 12 hands to its dispatcher.
 */
public final class DispatchedTask {
    public interface Dispatcher {
        void dispatch(DispatchedTask task);
    }

    public final Dispatcher dispatcher;

    public DispatchedTask(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
