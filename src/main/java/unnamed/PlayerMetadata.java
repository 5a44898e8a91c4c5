package unnamed;

/**
 * The metadata that a PlayerProvider creates from.
 */
public interface PlayerMetadata {
}
