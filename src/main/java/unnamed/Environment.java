package unnamed;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents;

/**
 * kotlin-reflect's DeserializationComponents as SuppliedValueProvider reads them: registry = the annotation and
 * constant loader, shared = the storage manager.
 */
public final class Environment {
    public final Registry registry;
    public final StorageManagerHolder shared;

    public Environment(DeserializationComponents components) {
        this.registry = new Registry(components.getAnnotationAndConstantLoader());
        this.shared = new StorageManagerHolder(components.getStorageManager());
    }
}
