package unnamed;

import androidx.annotation.RestrictTo;

import kotlinx.coroutines.CoroutineDispatcher;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface DispatcherSource {
   Executor2 getExecutor();

   default CoroutineDispatcher asDispatcher() {
      return Sentinel.from(this.getExecutor());
   }

   /**
    * Fetches the executor again on every call rather than keeping one.
    */
   default void execute2(Runnable runnable) {
      this.getExecutor().execute(runnable);
   }
}
