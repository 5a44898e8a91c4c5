package unnamed;

/**
 * Result of CacheBudget.computeCacheSize, in MB. budget is the cap the caches are sized from; the
 * other values are reported in the [CacheSize] log line.
 */
public final class CacheSizeResult {
    public final long budget;
    public final long affordableCap;
    public final long raw40pct;
    public final long pctTarget;
    public final boolean affordableGe512;
    public final boolean playlistBump;

    public CacheSizeResult(long budget, long affordableCap, long raw40pct, long pctTarget, boolean affordableGe512, boolean playlistBump) {
        this.budget = budget;
        this.affordableCap = affordableCap;
        this.raw40pct = raw40pct;
        this.pctTarget = pctTarget;
        this.affordableGe512 = affordableGe512;
        this.playlistBump = playlistBump;
    }
}
