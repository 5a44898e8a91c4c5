package unnamed;

/**
 * Marks a future as trusted, as Guava's package-private AbstractFuture.Trusted does.
 */
public interface FutureMarker {
}
