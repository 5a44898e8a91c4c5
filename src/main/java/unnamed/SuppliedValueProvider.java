package unnamed;

/**
 * index selects the job. Indices 0 and 2 resolve immediately through the registry's primary or
 * secondary path. Index 1 and any other value defer that work by wrapping a provider of index 0 or
 * 2 in a LazyResult on the shared executor.
 */
public final class SuppliedValueProvider extends Lambda implements ValueProvider2 {
    public final ValueRequest provider;
    public final Scope scope;
    public final int index;
    public final ProviderOwner owner;

    public SuppliedValueProvider(ProviderOwner owner, Scope scope, ValueRequest provider, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
        this.scope = scope;
        this.provider = provider;
    }

    @Override
    public final Object getValue() {
        int i = this.index;
        ValueRequest request = this.provider;
        Scope scopeRef = this.scope;
        ProviderOwner ownerRef = this.owner;

        switch (i) {
            case 0:
                Launcher launcher = ownerRef.launcher;
                MenuItemWrapperBase impl = ownerRef.resolve(launcher.key);
                // The getClass calls act as null checks that fail fast with NullPointerException.
                impl.getClass();
                Registry runner = launcher.environment.registry;
                Match match = request.toMatch();
                match.getClass();
                return (ResolvedValue) runner.resolvePrimary(impl, scopeRef, match);

            case 1:
                SharedExecutor mainShared = ownerRef.launcher.environment.shared;
                // The wrapped provider reuses owner, scope and request, so the deferred value
                // matches resolving with index 0 directly.
                SuppliedValueProvider newProvider = new SuppliedValueProvider(ownerRef, scopeRef, request, 0);
                mainShared.getClass();
                return new LazyResult(mainShared, newProvider);

            case 2:
                Launcher launcherRef = ownerRef.launcher;
                MenuItemWrapperBase menuWrapper = ownerRef.resolve(launcherRef.key);
                menuWrapper.getClass();
                Registry singleRegistry = launcherRef.environment.registry;
                Match result = request.toMatch();
                result.getClass();
                return (ResolvedValue) singleRegistry.resolveSecondary(menuWrapper, scopeRef, result);

            default:
                SharedExecutor shared = ownerRef.launcher.environment.shared;
                // Same deferral as index 1, but resolving through index 2's secondary path.
                SuppliedValueProvider lazyProvider = new SuppliedValueProvider(ownerRef, scopeRef, request, 2);
                shared.getClass();
                return new LazyResult(shared, lazyProvider);
        }

    }
}
