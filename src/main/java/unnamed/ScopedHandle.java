package unnamed;

/**
 * Visitor of one member's annotations, for the member that scope names.
 */
public class ScopedHandle {
    public final ScopeRegistry registry;
    public final ScopeKey scope;

    public ScopedHandle(ScopeRegistry registry, ScopeKey scope) {
        this.registry = registry;
        this.scope = scope;
    }
}
