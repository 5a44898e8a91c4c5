package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized;

/**
 * kotlin-reflect's PackageFragmentProviderOptimized (package fragments looked up by name), under the name the fragments use.
 */
public interface KeyedCollection extends PackageFragmentProviderOptimized {
}
