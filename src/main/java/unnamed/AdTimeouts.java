/*
 * Registers three long-valued flags with millisecond defaults and keeps only the rendering timeout
 * in a field for later reads.
 */
package unnamed;

public final class AdTimeouts {
    public static Flag<Long> renderingTimeoutMs;

    static {
        Flag.ofLong("gads:ad_loader:timeout_ms", 60000L);
        renderingTimeoutMs = Flag.ofLong("gads:rendering:timeout_ms", 60000L);
        Flag.ofLong("gads:resolve_future:default_timeout_ms", 30000L);
    }
}
