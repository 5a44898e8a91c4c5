/*
 * Provides a shared INSTANCE that hands the name "Boolean" and the BOOLEAN mapper to ReturnsCheck.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class BooleanType extends ReturnsCheck {
    public static final BooleanType INSTANCE = new BooleanType("Boolean", ValueMappers.BOOLEAN);

    public BooleanType(String name, Function1 mapper) {
        super(name, mapper);
    }
}
