/*
 * Declares two boolean flags, both false by default, each keyed by its own string name, for ad
 * debug logging and web view interception.
 */
package unnamed;

/**
 * Contains {@link Flag}s for debugging ads.
 */

public final class AdDebugFlags {
    public static Flag<Boolean> DEBUG_LOGGING_ENABLED =
            Flag.ofBoolean("gads:debug_logging_feature:enable", false);

    public static Flag<Boolean> DEBUG_INTERCEPT_WEB_VIEW =
            Flag.ofBoolean("gads:debug_logging_feature:intercept_web_view", false);
}
