package unnamed;

/**
 * The configuration a ConfigHolder holds once assigned. It declares no members.
 */
public interface AppConfig {
}
