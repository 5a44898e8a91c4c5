/*
 * Supplies one shared UnitOperation, UNIT, pairing the name "Unit" with Mapper.UNIT_FUNCTION for
 * its ReturnsCheck parent.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class UnitOperation extends ReturnsCheck {
    public static final UnitOperation UNIT = new UnitOperation("Unit", Mapper.UNIT_FUNCTION);

    public UnitOperation(String str, Function1 function1) {
        super(str, function1);
    }
}
