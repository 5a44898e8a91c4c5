package unnamed;

@BridgeMethod
public interface DispatcherSource {
   Executor2 getExecutor();

   default x10 asDispatcher() {
      return Sentinel.from(this.getExecutor());
   }

   /**
    * Fetches the executor again on every call rather than keeping one.
    */
   default void execute2(Runnable runnable) {
      this.getExecutor().execute(runnable);
   }
}
