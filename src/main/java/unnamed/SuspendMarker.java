package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The suspension marker of Kotlin coroutines, under the name the project's compiled code uses.
 */
public final class SuspendMarker {
    private SuspendMarker() {
    }

    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
