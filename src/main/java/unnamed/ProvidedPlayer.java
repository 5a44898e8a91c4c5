package unnamed;

/**
 * What a PlayerProvider creates.
 */
public interface ProvidedPlayer {
}
