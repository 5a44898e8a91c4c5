package unnamed;

/**
 * Marker of the holders that ScopeHolder stands for.
 */
public interface CoroutineScopeAware {
}
