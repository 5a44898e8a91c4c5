package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Operations whose state update is still pending: DispatchRunnable's default kind marks one done,
 * and onAllDone runs once none is left.
 */
public final class PendingUpdate {
    public final Set<Object> operations = new HashSet<>();
    public final Runnable onAllDone;

    public PendingUpdate(Runnable onAllDone) {
        this.onAllDone = onAllDone;
    }

    public static void markDone(PendingUpdate pending, Object operation) {
        pending.operations.remove(operation);
        if (pending.operations.isEmpty()) {
            pending.onAllDone.run();
        }
    }
}
