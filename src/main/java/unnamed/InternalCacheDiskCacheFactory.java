/*
 * Glide disk cache factory that puts an LRU cache in the image_manager_disk_cache subdirectory of
 * the app's cache directory, creating that subdirectory on the first build.
 */
package unnamed;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import java.io.File;

public abstract class InternalCacheDiskCacheFactory implements DiskCache.Factory {
    public final ContextHolder context;

    public InternalCacheDiskCacheFactory(ContextHolder contextHolder) {
        this.context = contextHolder;
    }

    @Override
    public final DiskCache build() {
        File file = null;
        File cacheDir = this.context.context.getCacheDir();
        if (cacheDir != null) {
            // The name is fixed, so every build reuses the same directory and the entries already
            // cached there.
            file = new File(cacheDir, "image_manager_disk_cache");
        }
        // Returns null when there is no cache directory or the subdirectory cannot be created.
        if (file == null || (!file.isDirectory() && !file.mkdirs())) {
            return null;
        }
        // 262144000 is 250 × 1024 × 1024.
        return DiskLruCacheWrapper.create(file, 262144000L);
    }
}
