package unnamed;

import kotlinx.coroutines.DisposableHandle;

/**
 * One awaited job's completion node, as DisposeOnCancel sees it: the handle of its registration,
 * unset until the job is registered.
 */
public final class DisposeHandle {
    public DisposableHandle handle;
}
