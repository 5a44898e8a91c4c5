package unnamed;

import kotlin.text.StringsKt;

/**
 * Kotlin's contains on text, under the name the project's compiled code uses.
 */
public final class TextSearch {
    private TextSearch() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
