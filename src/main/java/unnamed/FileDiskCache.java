package unnamed;

import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import java.io.File;

/**
 * Glide's DiskLruCacheWrapper (a disk cache of the given size in the given directory), under the name the fragments use.
 */
public final class FileDiskCache extends DiskLruCacheWrapper {
    public FileDiskCache(File directory, long maxSize) {
        super(directory, maxSize);
    }
}
