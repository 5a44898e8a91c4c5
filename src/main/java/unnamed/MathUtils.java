package unnamed;

import kotlin.ranges.RangesKt;

/**
 * Static helpers that R8 merged into one class, under the name the project's compiled code uses:
 * Kotlin's coerceIn, the release of the shared media cache, and the marker that androidx.collection's
 * SparseArrayCompat leaves in a removed slot (its private DELETED).
 */
public final class MathUtils {
    public static final Object NULL_MARKER = new Object();

    private MathUtils() {
    }

    public static int coerceIn(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** Releases the shared media cache before the process exits (AppRepository.releaseCache). */
    public static void releaseResources() {
        AppRepository.instance.releaseCache();
    }
}
