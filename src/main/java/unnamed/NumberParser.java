package unnamed;

import kotlin.text.StringsKt;

/**
 * Kotlin's text parsing functions (StringsKt), under the name the project's compiled code uses.
 */
public final class NumberParser {
    private NumberParser() {
    }

    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
