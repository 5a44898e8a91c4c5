/*
 * Captures a DeserializationContext at construction, together with its containing declaration and
 * a new Environment built from its components, so readers get both without asking the context
 * again.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext;

/**
 * kotlin-reflect's DeserializationContext as SuppliedValueProvider reads it: key = its containing declaration,
 * environment = its components.
 */
public final class Launcher {
    public final DeserializationContext context;
    public final DeclarationDescriptor key;
    public final Environment environment;

    public Launcher(DeserializationContext context) {
        this.context = context;
        this.key = context.getContainingDeclaration();
        this.environment = new Environment(context.getComponents());
    }
}
