package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer;

/**
 * Deserializer of a class's or package's members: its context, and the proto container of a
 * declaration that annotations and constants are loaded for.
 */
public abstract class ProviderOwner {
    public final Launcher launcher;

    public ProviderOwner(DeserializationContext launcher) {
        this.launcher = new Launcher(launcher);
    }

    public abstract ProtoContainer resolve(DeclarationDescriptor declaration);
}
