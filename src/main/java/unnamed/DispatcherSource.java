package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

@BridgeMethod
public interface DispatcherSource {
   Executor2 getExecutor();

   default CoroutineDispatcher asDispatcher() {
      return ExecutorsKt.from(this.getExecutor());
   }

   /**
    * Fetches the executor again on every call rather than keeping one.
    */
   default void execute2(Runnable runnable) {
      this.getExecutor().execute(runnable);
   }
}
