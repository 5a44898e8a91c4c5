package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;

/**
 * kotlin-reflect's Visibilities.PrivateToThis.
 */
public final class PrivateToThisVisibility {
    public static final Visibility INSTANCE = Visibilities.PrivateToThis.INSTANCE;

    private PrivateToThisVisibility() {
    }
}
