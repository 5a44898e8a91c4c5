package unnamed;

/**
 * A pending back-press action that TargetDispatchRunnable case 5 runs, swallowing the two known
 * "too late" failures.
 */
public final class BackPressAction {
    public final Runnable pending;

    public BackPressAction(Runnable pending) {
        this.pending = pending;
    }

    public static void executePending(BackPressAction action) {
        action.pending.run();
    }
}
