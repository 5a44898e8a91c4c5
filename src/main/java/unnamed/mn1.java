package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

/**
 * The built-in classes LazyValue's kind 3 maps primitive types with: j finds one by its simple
 * name. a reports a null where none is allowed.
 */
public abstract class mn1 {
    public abstract ClassDescriptor j(String simpleName);

    public static void a(int code) {
        throw new IllegalStateException("Unexpected null (check " + code + ")");
    }
}
