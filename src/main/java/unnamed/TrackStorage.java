/*
 * A receiver value that can also return a ClassDescriptor through getStorage.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue;

public interface TrackStorage extends ReceiverValue {
    ClassDescriptor getStorage();
}
