package unnamed;

import java.util.ArrayList;

/**
 * The lock and the completion listeners of a work processor (DispatchRunnable kind 27).
 */
public final class WorkProcessor {
    public final Object lock = new Object();
    public final ArrayList listeners = new ArrayList<>();
}
