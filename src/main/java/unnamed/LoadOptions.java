package unnamed;

import com.bumptech.glide.GlideContext;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.engine.cache.DiskCache;

/**
 * What FileCacheFetcher needs of a load: its disk cache, signature, size, options and priority,
 * the registry of model loaders, and the load path for a data class.
 */
public abstract class LoadOptions {
    public DiskCacheProvider diskCacheProvider;
    public Key signature;
    public GlideContext registryHolder;
    public int width;
    public int height;
    public Options loadSettings;
    public Priority priority;

    /**
     * Returns the load path from the given data class to the loaded resource, or null when there
     * is none.
     */
    public abstract LoadPath findLoadPath(Class dataClass);

    public interface DiskCacheProvider {
        DiskCache getDiskCache();
    }
}
