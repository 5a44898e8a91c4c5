package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

/**
 * The built-in classes LazyValue's kind 3 maps primitive types with: getBuiltInClassByName finds one by its simple
 * name. reportNull reports a null where none is allowed.
 */
public abstract class BuiltInClassLookup {
    public abstract ClassDescriptor getBuiltInClassByName(String simpleName);

    public static void reportNull(int code) {
        throw new IllegalStateException("Unexpected null (check " + code + ")");
    }
}
