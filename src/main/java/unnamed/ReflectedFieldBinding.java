package unnamed;

import kotlin.jvm.internal.FunctionReference;

public abstract class ReflectedFieldBinding extends FunctionReference {
    /**
     * Without an explicit receiver, the binding uses NO_RECEIVER as its receiver.
     */
    public ReflectedFieldBinding(int i, Class cls, String name, String desc, int i2) {
        super(i, NO_RECEIVER, cls, name, desc, i2);
    }

    public ReflectedFieldBinding(int i, Object obj, Class cls, String name, String desc, int i2) {
        super(i, obj, cls, name, desc, i2);
    }
}
