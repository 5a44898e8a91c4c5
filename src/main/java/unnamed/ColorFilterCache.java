package unnamed;

import android.graphics.PorterDuffColorFilter;

import androidx.collection.LruCache;

/**
 * AppCompat's colour filter cache (ResourceManagerInternal.ColorFilterLruCache): an LruCache of filters by key.
 */
public class ColorFilterCache extends LruCache<Integer, PorterDuffColorFilter> {
    public ColorFilterCache(int maxSize) {
        super(maxSize);
    }
}
