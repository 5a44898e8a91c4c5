package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * Kotlin's shared empty set (kotlin.collections.EmptySet), under the name and letter the fragments use.
 */
public final class rl0 {
    public static final Set w = SetsKt.emptySet();

    private rl0() {
    }
}
