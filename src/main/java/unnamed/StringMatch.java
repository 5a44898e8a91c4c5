package unnamed;

import kotlin.text.StringsKt;

/**
 * Kotlin's startsWith and endsWith on text, under the name CacheBudget's compiled code uses.
 */
public final class StringMatch {
    private StringMatch() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
