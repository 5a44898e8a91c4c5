package unnamed;

import kotlin.text.StringsKt;

/**
 * Kotlin's equals on text, under the name the project's compiled code uses.
 */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean equalsText(String first, String second) {
        return StringsKt.equals(first, second, true);
    }
}
