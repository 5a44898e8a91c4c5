package unnamed;

import kotlin.jvm.internal.CallableReference;

/**
 * kotlin.jvm.internal.CallableReference.NO_RECEIVER, the receiver of an unbound callable reference.
 */
public final class Owners {
    public static final Object DEFAULT = CallableReference.NO_RECEIVER;

    private Owners() {
    }
}
