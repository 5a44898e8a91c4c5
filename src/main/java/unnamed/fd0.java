package unnamed;

import com.bumptech.glide.load.engine.cache.DiskCache;

/**
 * Glide's DiskCache (com.bumptech.glide.load.engine.cache.DiskCache), with its Factory as a, under the names the project's compiled code uses.
 */
public interface fd0 extends DiskCache {
    /** DiskCache.Factory. */
    interface a extends DiskCache.Factory {
    }
}
