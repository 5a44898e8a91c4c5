package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;

/**
 * Return-type mappers for BooleanType: each takes the built-ins and gives the expected type.
 */
public final class ValueMappers {
    public static final ValueMapper BOOLEAN = builtIns -> ((KotlinBuiltIns) builtIns).getBooleanType();

    private ValueMappers() {
    }
}
