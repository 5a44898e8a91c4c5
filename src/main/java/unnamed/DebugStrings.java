package unnamed;

import kotlinx.coroutines.DebugStringsKt;

/**
 * kotlinx.coroutines' debug-string helpers (DebugStringsKt).
 */
public final class DebugStrings {
    private DebugStrings() {
    }

    /** The object's identity hash code in hex. */
    public static String hexAddress(Object obj) {
        return DebugStringsKt.getHexAddress(obj);
    }
}
