package unnamed;

/**
 * Creates a qs from the given pc1.
 */
public interface PlayerProvider {
    qs create(pc1 metadata);
}
