package unnamed;

public final class StateMachine extends Continuation2 {
    public int index;
    public int offset;
    public int count;
    public final CachePreloadManager outer;
    public Object result;

    public StateMachine(CachePreloadManager cachePreloadManager, Continuation2 continuation2) {
        super(continuation2);
        this.outer = cachePreloadManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so prepareCache continues from its
        // saved state instead of starting over.
        this.index |= Integer.MIN_VALUE;
        return CachePreloadManager.prepareCache(this.outer, 0, null, this);
    }
}
