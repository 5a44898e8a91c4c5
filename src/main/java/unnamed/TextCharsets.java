package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/**
 * Kotlin's Charsets, under the name AppRepository's compiled code uses.
 */
public final class TextCharsets {
    private TextCharsets() {
    }

    public static final Charset UTF8 = Charsets.UTF_8;
}
