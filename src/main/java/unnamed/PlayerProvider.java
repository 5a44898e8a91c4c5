package unnamed;

/**
 * Creates a ProvidedPlayer from the given PlayerMetadata.
 */
public interface PlayerProvider {
    ProvidedPlayer create(PlayerMetadata metadata);
}
