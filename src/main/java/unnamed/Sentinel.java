package unnamed;

/**
 * The marker a removed LongSparseArray slot holds (androidx.collection's private DELETED).
 */
public final class Sentinel {
    public static final Object DELETED = new Object();

    private Sentinel() {
    }
}
