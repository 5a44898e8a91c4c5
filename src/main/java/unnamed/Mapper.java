package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/**
 * Shared function values.
 */
public final class Mapper {
    /** { it.unitType }: the Unit type of the given built-ins. */
    public static final Function1<KotlinBuiltIns, KotlinType> UNIT_FUNCTION = KotlinBuiltIns::getUnitType;

    /** { it.fqName }: the name of a PackageDescriptor. */
    public static final Function1<Object, Object> TO_KEY = element -> ((PackageDescriptor) element).getFqName();

    private Mapper() {
    }
}
