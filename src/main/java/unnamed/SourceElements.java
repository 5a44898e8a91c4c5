package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

/**
 * kotlin-reflect's SourceElement constants, under the name the fragments use.
 */
public final class SourceElements {
    public static final SourceElement NONE = SourceElement.NO_SOURCE;

    private SourceElements() {
    }
}
