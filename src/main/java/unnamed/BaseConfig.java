package unnamed;

/**
 * Abstract base over ConfigType that adds no members.
 */
public abstract class BaseConfig extends ConfigType {
}
