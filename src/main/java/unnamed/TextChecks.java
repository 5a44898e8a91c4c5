package unnamed;

import kotlin.text.StringsKt;

/**
 * Kotlin's text functions (StringsKt), under the name the project's compiled code uses.
 */
public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
