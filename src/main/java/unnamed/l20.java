package unnamed;

import kotlinx.coroutines.CoroutineStart;

/**
 * kotlinx.coroutines.CoroutineStart's modes, under the name the project's compiled code uses.
 */
public final class l20 {
    public static final CoroutineStart UNDISPATCHED = CoroutineStart.UNDISPATCHED;

    private l20() {
    }
}
