package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationAndConstantLoader;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/**
 * kotlin-reflect's AnnotationAndConstantLoader as SuppliedValueProvider calls it (resolvePrimary =
 * loadPropertyConstant, resolveSecondary = loadAnnotationDefaultValue), holding the real one.
 */
public final class Registry {
    public final AnnotationAndConstantLoader loader;

    public Registry(AnnotationAndConstantLoader loader) {
        this.loader = loader;
    }

    /** The constant value of the property, if it has one. */
    public Object resolvePrimary(ProtoContainer container, ProtoBuf.Property proto, KotlinType expectedType) {
        return this.loader.loadPropertyConstant(container, proto, expectedType);
    }

    /** The default value of the annotation property, if it has one. */
    public Object resolveSecondary(ProtoContainer container, ProtoBuf.Property proto, KotlinType expectedType) {
        return this.loader.loadAnnotationDefaultValue(container, proto, expectedType);
    }
}
