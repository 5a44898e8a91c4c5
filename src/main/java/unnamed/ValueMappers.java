package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.jvm.functions.Function1;

/**
 * Return-type mappers for BooleanType: each takes the built-ins and gives the expected type.
 */
public final class ValueMappers {
    public static final Function1 BOOLEAN = builtIns -> ((KotlinBuiltIns) builtIns).getBooleanType();

    private ValueMappers() {
    }
}
