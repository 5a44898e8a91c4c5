package unnamed;

/**
 * An action that ForwardingAction forwards.
 */
public interface Action {
    void execute();
}
