package unnamed;

public abstract class PackageDescriptor extends DeclarationDescriptorBase implements PackageFragment {
    public final QualifiedName fqName;
    public final String description;

    /**
     * The description is built once here, so toString keeps the module's text as it was at
     * construction. The source is always NO_SOURCE.
     */
    public PackageDescriptor(ModuleInfo module, QualifiedName fqName) {
        super(module, VisibilityKind.PUBLIC, fqName.shortName(), SourceInfo.NO_SOURCE);
        this.fqName = fqName;
        this.description = "package " + fqName + " of " + module;
    }

    @Override
    public final QualifiedName getFqName() {
        return this.fqName;
    }

    @Override
    public SourceInfo getSource() {
        return SourceInfo.NO_SOURCE;
    }

    @Override
    public final Object accept(DescriptorVisitor visitor, Object obj) {
        return visitor.visitPackage(this, obj);
    }

    @Override
    public final ModuleInfo getModule() {
        // The cast assumes the base module container is a ModuleInfo; any other type throws
        // ClassCastException.
        DescriptorNode container = super.getModule();
        return (ModuleInfo) container;
    }

    @Override
    public String toString() {
        return this.description;
    }
}
