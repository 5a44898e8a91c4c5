/*
 * Exposes a SerialExecutor both for running Runnables directly and as a coroutine dispatcher.
 */
package unnamed;

import androidx.annotation.RestrictTo;
import androidx.work.impl.utils.taskexecutor.SerialExecutor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface DispatcherSource {
   SerialExecutor getExecutor();

   default CoroutineDispatcher asDispatcher() {
      // Wraps whatever executor getExecutor() returns at call time, so coroutines on this
      // dispatcher run on that executor.
      return ExecutorsKt.from(this.getExecutor());
   }

   default void execute2(Runnable runnable) {
      this.getExecutor().execute(runnable);
   }
}
