/*
 * Cancels one registered callback: removes it from the registry, clears it as the active callback
 * if it is, detaches this subscription and runs the callback's change listener.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class Subscription
implements Cancellable {
    public final CallbackRegistry registry;
    public final RegisteredCallback callback;

    public Subscription(CallbackRegistry registry, RegisteredCallback callback) {
        this.registry = registry;
        this.callback = callback;
    }

    @Override
    public final void cancel() {
        this.registry.callbacks.remove(this.callback);
        if (Intrinsics.areEqual(this.registry.activeCallback, this.callback)) {
            this.registry.activeCallback = null;
        }
        this.callback.subscriptions.remove((Object)this);
        Function0 action = this.callback.changeListener;
        if (action != null) {
            action.invoke();
        }
        // Cleared after running, so a second cancel does not invoke it again.
        this.callback.changeListener = null;
    }
}
