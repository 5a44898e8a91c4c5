/*
 * Abstract base for a package fragment descriptor owned by a module. It takes its name from the
 * last segment of the fully qualified name, has empty annotations and no source element, and sends
 * visitors to visitPackageFragmentDescriptor. toString returns a description fixed at
 * construction.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorNonRootImpl;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

public abstract class PackageDescriptor extends DeclarationDescriptorNonRootImpl implements PackageFragmentDescriptor {
    public final FqName fqName;
    public final String description;

    public PackageDescriptor(ModuleDescriptor module, FqName fqName) {
        super(module, Annotations.Companion.getEMPTY(), fqName.shortName(), SourceElement.NO_SOURCE);
        this.fqName = fqName;
        // Built once from the fqName and the module's string form; later changes to the module's
        // toString are not reflected.
        this.description = "package " + fqName + " of " + module;
    }

    @Override
    public final FqName getFqName() {
        return this.fqName;
    }

    @Override
    public SourceElement getSource() {
        // Not final, so subclasses may report a real source; the default is no source.
        return SourceElement.NO_SOURCE;
    }

    @Override
    public final Object accept(DeclarationDescriptorVisitor visitor, Object obj) {
        // Double dispatch: the visitor receives this descriptor as a package fragment, along with
        // the caller's data.
        return visitor.visitPackageFragmentDescriptor(this, obj);
    }

    @Override
    public final ModuleDescriptor getContainingDeclaration() {
        // The cast assumes the base module container is a ModuleDescriptor; any other type throws
        // ClassCastException.
        DeclarationDescriptor container = super.getContainingDeclaration();
        return (ModuleDescriptor) container;
    }

    @Override
    public String toString() {
        return this.description;
    }
}
