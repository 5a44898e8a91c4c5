package unnamed;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * The lifecycle scope of androidx.lifecycle, under the name the project's compiled code uses.
 */
public final class xz3 {
    private xz3() {
    }

    public static LifecycleCoroutineScope B(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** Serializes the data as androidx.work's Data does (Data.toByteArrayInternalV1), which checks its size. */
    public static byte[] b0(KeyValueData data) {
        return androidx.work.Data.toByteArrayInternalV1(new androidx.work.Data(data.map));
    }
}
