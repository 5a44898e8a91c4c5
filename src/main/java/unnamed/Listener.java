package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

/**
 * Glide's com.bumptech.glide.manager.LifecycleListener (onStart, onStop, onDestroy), under the name CompositeListener uses.
 */
public interface Listener extends LifecycleListener {
}
