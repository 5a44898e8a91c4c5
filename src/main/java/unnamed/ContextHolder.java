package unnamed;

import android.content.Context;

/**
 * Holds the context whose cache directory InternalCacheDiskCacheFactory uses.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
