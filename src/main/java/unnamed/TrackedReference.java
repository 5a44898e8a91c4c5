package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A weak reference registered with a ReferenceCleaner's queue.
 */
public final class TrackedReference extends WeakReference<Object> {
    public TrackedReference(Object referent, ReferenceCleaner cleaner) {
        super(referent, cleaner.queue);
    }
}
