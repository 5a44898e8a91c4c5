package unnamed;

/**
 * Stores the given delegate as it is, without any null check.
 */
public final class ScopeHolder implements CoroutineScopeAware {
    public final CoroutineScopeHolder delegate;

    public ScopeHolder(CoroutineScopeHolder delegate) {
        this.delegate = delegate;
    }
}
