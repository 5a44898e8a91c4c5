/*
 * Holds a DbRefHolder so it can be passed where a CoroutineScopeAware is expected.
 */
package unnamed;

public final class ScopeHolder implements CoroutineScopeAware {
    public final DbRefHolder delegate;

    public ScopeHolder(DbRefHolder delegate) {
        this.delegate = delegate;
    }
}
