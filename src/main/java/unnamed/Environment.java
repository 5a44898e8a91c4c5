package unnamed;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationAndConstantLoader;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents;

/**
 * kotlin-reflect's DeserializationComponents as SuppliedValueProvider reads them: registry = the annotation and
 * constant loader, shared = the storage manager.
 */
public final class Environment {
    public final AnnotationAndConstantLoader registry;
    public final SharedExecutor shared;

    public Environment(DeserializationComponents components) {
        this.registry = components.getAnnotationAndConstantLoader();
        this.shared = new SharedExecutor(components.getStorageManager());
    }
}
