package unnamed;

import java.lang.ref.ReferenceQueue;

/**
 * Drains a reference queue: TargetDispatchRunnable case 1 takes each TrackedReference that the garbage
 * collector enqueues and hands it to cleanUp.
 */
public final class ReferenceCleaner {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();

    public final void cleanUp(TrackedReference reference) {
        reference.clear();
    }
}
