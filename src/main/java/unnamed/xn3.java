package unnamed;

import kotlin.Unit;

/**
 * Kotlin's Unit value, under the name the project's compiled code uses.
 */
public final class xn3 {
    private xn3() {
    }

    public static final Unit a = Unit.INSTANCE;
}
