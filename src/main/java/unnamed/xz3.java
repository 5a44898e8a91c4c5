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
}
