package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin's joinToString with its defaults, under the name and letter the fragments use.
 */
public final class hv {
    private hv() {
    }

    /** A null separator, prefix or postfix stands for the default (", ", "", ""); the last argument is the defaults mask. */
    public static String C0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return CollectionsKt.joinToString(items, separator != null ? separator : ", ", prefix != null ? prefix : "", postfix != null ? postfix : "", -1, "...", transform);
    }
}
