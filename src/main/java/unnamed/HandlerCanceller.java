/*
 * Pairs a runnable with its owner, so disposing the handle removes that runnable from the owner's
 * handler.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

/**
 * Removes a pending task from its owner's handler when disposed.
 */
public final class HandlerCanceller implements DisposableHandle {
    public final TimerHost owner;
    public final Runnable task;

    public HandlerCanceller(TimerHost owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void dispose() {
        TimerHost dispatcher = this.owner;
        Runnable callback = this.task;
        // Removal matches by Runnable instance, so this must be the same object the handler holds.
        dispatcher.handler.removeCallbacks(callback);
    }
}
