package unnamed;

/**
 * A pending back-press action that DispatchRunnable3 case 5 runs, swallowing the two known
 * "too late" failures.
 */
public final class FragmentTransaction {
    public final Runnable pending;

    public FragmentTransaction(Runnable pending) {
        this.pending = pending;
    }

    public static void executePending(FragmentTransaction transaction) {
        transaction.pending.run();
    }
}
