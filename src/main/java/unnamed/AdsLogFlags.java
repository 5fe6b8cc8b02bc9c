/*
 * Holds a boolean flag keyed "gads:log:verbose_enabled" that defaults to false.
 */
package unnamed;

public final class AdsLogFlags {
    public static Flag<Boolean> verboseLoggingFlag = Flag.ofBoolean("gads:log:verbose_enabled", false);
}
