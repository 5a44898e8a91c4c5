package unnamed;

import kotlin.ranges.RangesKt;

/**
 * Static helpers that R8 merged into one class, under the name the project's compiled code uses:
 * Kotlin's coerceIn, and the release of the shared media cache.
 */
public final class MathUtils {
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
