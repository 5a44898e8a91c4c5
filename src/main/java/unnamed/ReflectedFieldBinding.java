package unnamed;

import kotlin.jvm.internal.FunctionReference;

public abstract class ReflectedFieldBinding extends FunctionReference {
    /**
     * Without an explicit receiver, the binding uses Owners.DEFAULT as its owner.
     */
    public ReflectedFieldBinding(int i, Class cls, String name, String desc, int i2) {
        super(i, Owners.DEFAULT, cls, name, desc, i2);
    }

    public ReflectedFieldBinding(int i, Object obj, Class cls, String name, String desc, int i2) {
        super(i, obj, cls, name, desc, i2);
    }
}
