package unnamed;

import kotlinx.coroutines.DisposableHandle;

/**
 * kotlinx.coroutines' DisposableHandle (dispose), under the name the fragments use.
 */
public interface Notifier extends DisposableHandle {
}
