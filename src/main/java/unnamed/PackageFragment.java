package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;

/**
 * kotlin-reflect's PackageFragmentDescriptor, under the name PackageDescriptor implements.
 */
public interface PackageFragment extends PackageFragmentDescriptor {
}
