package unnamed;

/**
 * An event that DispatchRunnable kind 1 hands to a Dispatcher.
 */
public class DispatchEvent {
    public interface Dispatcher {
        void dispatch(DispatchEvent event);
    }
}
