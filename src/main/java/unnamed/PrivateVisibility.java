package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;

/**
 * kotlin-reflect's Visibilities.Private.
 */
public final class PrivateVisibility {
    public static final Visibility INSTANCE = Visibilities.Private.INSTANCE;

    private PrivateVisibility() {
    }
}
