package unnamed;

import android.content.Context;

/**
 * Holds the context whose cache directory DiskCacheFactory2 uses.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
