/*
 * Cancel handler that disposes a fixed array of handles when it is invoked, and the cancellation
 * cause is ignored.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancelHandler;
import kotlinx.coroutines.DisposableHandle;

public final class DisposeOnCancel implements CancelHandler {
    public final DisposeHandle[] handlers;

    public DisposeOnCancel(DisposeHandle[] disposeHandleArr) {
        this.handlers = disposeHandleArr;
    }

    /**
     * Disposes the handles in array order; if one still has no handle set, this throws and the
     * handles after it stay undisposed.
     */
    public final void disposeAll() {
        for (DisposeHandle disposeHandle : this.handlers) {
            DisposableHandle notifier = disposeHandle.handle;
            if (notifier == null) {
                Intrinsics.throwUninitializedPropertyAccessException("handle");
                throw null;
            }
            notifier.dispose();
        }
    }

    @Override
    public final void invoke(Throwable th) {
        disposeAll();
    }

    @Override
    public final String toString() {
        return "DisposeHandlersOnCancel[" + this.handlers + "]";
    }
}
