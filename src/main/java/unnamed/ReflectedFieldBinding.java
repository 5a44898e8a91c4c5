package unnamed;

import kotlin.jvm.internal.CallableReference;

public abstract class ReflectedFieldBinding extends BaseFieldBinding {
    /**
     * Without an explicit receiver, the binding uses CallableReference.NO_RECEIVER as its owner.
     */
    public ReflectedFieldBinding(int i, Class cls, String name, String desc, int i2) {
        super(i, CallableReference.NO_RECEIVER, cls, name, desc, i2);
    }

    public ReflectedFieldBinding(int i, Object obj, Class cls, String name, String desc, int i2) {
        super(i, obj, cls, name, desc, i2);
    }
}
