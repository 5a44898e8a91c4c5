package unnamed;

import kotlin.jvm.internal.FunctionReference;

/**
 * kotlin.jvm.internal.FunctionReference, the base of a compiled callable reference.
 */
public abstract class BaseFieldBinding extends FunctionReference {
    public BaseFieldBinding(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
