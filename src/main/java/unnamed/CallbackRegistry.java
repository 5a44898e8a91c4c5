package unnamed;

import java.util.ArrayDeque;

/**
 * The registered back callbacks, in order, and the one whose back gesture is in progress.
 */
public class CallbackRegistry {
    public final ArrayDeque callbacks = new ArrayDeque();
    public RegisteredCallback activeCallback;
}
