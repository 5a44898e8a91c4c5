package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

/**
 * kotlin-reflect's Annotations.EMPTY (no annotations), under the name PackageDescriptor passes to its base.
 */
public final class VisibilityKind {
    public static final Annotations PUBLIC = Annotations.Companion.getEMPTY();

    private VisibilityKind() {
    }
}
