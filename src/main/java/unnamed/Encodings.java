package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/**
 * Kotlin's Charsets, under the name the project's compiled code uses.
 */
public final class Encodings {
    private Encodings() {
    }

    public static final Charset DEFAULT = Charsets.UTF_8;
}
