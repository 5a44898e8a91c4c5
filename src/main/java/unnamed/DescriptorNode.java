package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue;

/**
 * kotlin-reflect's ReceiverValue (a receiver with a type), under the name TrackStorage extends.
 */
public interface DescriptorNode extends ReceiverValue {
}
