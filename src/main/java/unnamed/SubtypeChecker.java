package unnamed;

import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker;

/**
 * kotlin-reflect's KotlinTypeChecker.DEFAULT, the default subtype checker.
 */
public final class SubtypeChecker {
    public static final KotlinTypeChecker DEFAULT = KotlinTypeChecker.DEFAULT;

    private SubtypeChecker() {
    }
}
