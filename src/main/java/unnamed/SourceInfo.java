package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

/**
 * kotlin-reflect's SourceElement (NO_SOURCE included), under the name PackageDescriptor reads it by.
 */
public interface SourceInfo extends SourceElement {
}
