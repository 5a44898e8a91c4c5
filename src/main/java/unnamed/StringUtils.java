package unnamed;

import kotlin.text.StringsKt;

/**
 * Kotlin's text functions (StringsKt), under the name the project's compiled code uses.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String removePrefix(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static String take(int count, String text) {
        return StringsKt.take(text, count);
    }

    /** Splits at each occurrence of any of the delimiters. */
    public static java.util.List split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
