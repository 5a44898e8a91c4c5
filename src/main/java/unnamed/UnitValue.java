package unnamed;

import kotlin.Unit;

/**
 * Kotlin's Unit value, under the name the project's compiled code uses.
 */
public final class UnitValue {
    private UnitValue() {
    }

    public static final Unit INSTANCE = Unit.INSTANCE;
}
