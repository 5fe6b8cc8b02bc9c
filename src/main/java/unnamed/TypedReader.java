/*
 * Provides typed key lookups used by Flag.value; each getter is passed the flag's default.
 */
package unnamed;

public interface TypedReader {
    Boolean getBoolean(String key, boolean defaultValue);

    Double getDouble(String key, double defaultValue);

    Long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);
}
