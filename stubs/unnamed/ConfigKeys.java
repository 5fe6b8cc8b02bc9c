// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class ConfigKeys {
    public static ConfigKey<Long> APP_INSTANCE_ID_TIMEOUT;
    public static ConfigKey<String> bundleConfigJson;
    public static ConfigKey<Boolean> enabledWithSession;
    public static ConfigKey<Boolean> enabledWithoutSession;
    public static ConfigKey<Boolean> timeoutSignalEnabled;
    public static ConfigKey<Long> timeoutSignalTimeoutMs;
    public static ConfigFlag<Boolean> viewStateEnabled;
}
