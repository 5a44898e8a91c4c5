package unnamed;

/**
 * Abstract base over hy3 that adds no members.
 */
public abstract class BaseConfig extends hy3 {
}
