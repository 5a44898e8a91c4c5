package unnamed;

/**
 * Kotlin's Triple as CacheBudget.splitBudget returns it: the video budget, the image budget (both
 * in bytes) and the label of the split's source.
 */
public final class CacheSplit {
    public final Object first;
    public final Object second;
    public final Object third;

    public CacheSplit(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
