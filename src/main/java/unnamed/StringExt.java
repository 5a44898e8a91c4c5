package unnamed;

import kotlin.text.StringsKt;

/**
 * Kotlin's text functions (StringsKt), under the name CacheBudget's compiled code uses.
 */
public final class StringExt {
    private StringExt() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** The text before the first delimiter, or the whole text when there is none. */
    public static String substringBefore(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }
}
