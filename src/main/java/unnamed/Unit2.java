package unnamed;

import kotlin.Unit;

/**
 * Kotlin's Unit value, under the name the project's compiled lambdas use.
 */
public final class Unit2 {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private Unit2() {
    }
}
