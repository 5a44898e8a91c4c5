package unnamed;

/**
 * The colour filter cache (ColorFilterCache) under the name DrawableManager declares it with.
 */
public final class LruDrawableCache extends ColorFilterCache {
    public LruDrawableCache(int maxSize) {
        super(maxSize);
    }
}
