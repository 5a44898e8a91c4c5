package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Kotlin's no-when-branch failure, under the name the project's compiled code uses.
 */
public final class og1 {
    private og1() {
    }

    public static void c() {
        throw new NoWhenBranchMatchedException();
    }
}
