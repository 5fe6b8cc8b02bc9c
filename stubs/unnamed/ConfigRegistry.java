// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class ConfigRegistry {
    public DensityUtils densityUtils;
    public ConfigValues flags;
    public static ConfigRegistry instance;
    public ConfigValues values;
}
