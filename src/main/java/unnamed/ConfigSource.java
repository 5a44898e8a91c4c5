package unnamed;

/**
 * Where a ConfigHolder's configuration comes from. It declares no members.
 */
public interface ConfigSource {
}
