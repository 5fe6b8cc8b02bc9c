/*
 * Holds two static flags keyed by name: a boolean that defaults to false and a long interval that
 * defaults to 43200000.
 */
package unnamed;

public final class JsFlags {

    public static Flag<Boolean> mfEnabled = Flag.ofBoolean("gads:js_flags:mf", false);
    public static Flag<Long> updateInterval = Flag.ofLong("gads:js_flags:update_interval", 43200000L);
}
