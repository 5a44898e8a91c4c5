package unnamed;

import kotlinx.coroutines.CompletableDeferred;

/**
 * Completes an image load's deferred on the main thread: true for mode 0 (ready), false for any
 * other mode (failed). A deferred that is already complete is left as it is.
 */
final class MainThreadTask implements Runnable {
   private final CompletableDeferred<Boolean> target;
   private final int mode;

   MainThreadTask(CompletableDeferred<Boolean> target, int mode) {
      this.target = target;
      this.mode = mode;
   }

   @Override
   public final void run() {
      if (!this.target.isCompleted()) {
         this.target.complete(this.mode == 0);
      }
   }
}
