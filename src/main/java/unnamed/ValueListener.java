package unnamed;

/**
 * Told a holder's current value (WorkManager's ConstraintListener, as DispatchRunnable kind 8
 * calls it).
 */
public interface ValueListener {
    void onValue(Object value);
}
