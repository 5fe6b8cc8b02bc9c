package unnamed;

public final class AdTimeouts {
    public static Flag<Long> renderingTimeoutMs;

    static {
        Flag.create("gads:ad_loader:timeout_ms", 60000L);
        renderingTimeoutMs = Flag.create("gads:rendering:timeout_ms", 60000L);
        Flag.create("gads:resolve_future:default_timeout_ms", 30000L);
    }
}
