// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class ConfigValues {
    public <T> T get(ConfigKey<T> configKey) { return null; }
    public <T> T read(ConfigFlag<T> configFlag) { return null; }
    public <T> T getValue(ConfigKey<T> configKey) { return null; }
}
