/*
 * Base for Kotlin function references that hands arity, owner, name, signature and flags straight
 * to FunctionReference, with or without a receiver.
 */
package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReference;

public abstract class ReflectedFieldBinding extends FunctionReference {
    /**
     * Without an explicit receiver, the binding uses CallableReference.NO_RECEIVER as its receiver.
     */
    public ReflectedFieldBinding(int arity, Class owner, String name, String signature, int flags) {
        super(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    /**
     * The given receiver is kept as the reference's bound receiver.
     */
    public ReflectedFieldBinding(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
