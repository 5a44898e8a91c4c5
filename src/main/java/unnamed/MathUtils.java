package unnamed;

/**
 * Static helpers that R8 merged into one class, under the name the project's compiled code uses.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /** Releases the shared media cache before the process exits (AppRepository.releaseCache). */
    public static void releaseResources() {
        AppRepository.instance.releaseCache();
    }
}
