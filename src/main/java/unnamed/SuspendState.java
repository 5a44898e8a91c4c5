package unnamed;

/**
 * A flag that WatchdogCheckSuspend variant 0 raises once it runs.
 */
public final class SuspendState {
    public boolean suspended;
}
