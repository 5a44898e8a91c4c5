package unnamed;

/**
 * Supertype of BaseConfig. It declares no members.
 */
public abstract class ConfigType {
}
