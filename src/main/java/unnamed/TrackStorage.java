package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

/**
 * A descriptor node that can report a class symbol as its storage.
 */
public interface TrackStorage extends DescriptorNode {
    ClassDescriptor getStorage();
}
