/*
 * Pairs a ConfigSource fixed at construction with an AppConfig that is null until assigned.
 */
package unnamed;

public final class ConfigHolder {
    public AppConfig config;
    public final ConfigSource source;

    public ConfigHolder(ConfigSource configSource) {
        this.source = configSource;
    }
}
