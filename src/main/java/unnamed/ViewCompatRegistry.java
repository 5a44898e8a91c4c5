package unnamed;

import java.util.WeakHashMap;

/**
 * ViewCompat's static weak map of views, which RegistrationStateObserver's compiled insets call
 * reads before setting the listener; the value read is not used.
 */
public final class ViewCompatRegistry {
    private ViewCompatRegistry() {
    }

    public static final WeakHashMap views = new WeakHashMap();
}
