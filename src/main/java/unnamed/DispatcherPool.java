package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * kotlinx.coroutines' dispatchers, under the name the project's compiled code uses.
 */
public final class DispatcherPool {
    private DispatcherPool() {
    }

    public static final CoroutineDispatcher IO = Dispatchers.getIO();
}
