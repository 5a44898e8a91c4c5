package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorNonRootImpl;
import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * kotlin-reflect's DeclarationDescriptorNonRootImpl, the base of a descriptor with a container and a source.
 */
public abstract class DeclarationDescriptorBase extends DeclarationDescriptorNonRootImpl {
    protected DeclarationDescriptorBase(DeclarationDescriptor containingDeclaration, Annotations annotations, Name name, SourceElement source) {
        super(containingDeclaration, annotations, name, source);
    }
}
