/*
 * Each get reads a ChainBuilder, TaskExecutor, EventLogger and ConfigSource from their providers.
 * It returns a new DefaultLayoutRenderer built from them, typed as LayoutRenderer and checked for
 * null.
 */
package unnamed;

public final class SettingsFactory implements ResultSource {
    public final Provider<ChainBuilder> ratesProvider;
    public final Provider<TaskExecutor> requestProvider;
    public final Provider<EventLogger> loggerProvider;
    public final Provider<ConfigSource> configProvider;

    @Override
    public final Object get() {
        ChainBuilder chainBuilder = this.ratesProvider.get();
        TaskExecutor taskExecutor = this.requestProvider.get();
        EventLogger eventLogger = this.loggerProvider.get();
        ConfigSource configSource = this.configProvider.get();
        // The constructor order differs from the fetch order because the config source comes
        // before the logger. Changes to either the fetches or the renderer's parameters must keep
        // this argument order.
        DefaultLayoutRenderer renderer = new DefaultLayoutRenderer<>(chainBuilder, taskExecutor, configSource, eventLogger);
        CommonUtils.checkNotNull(renderer, "Cannot return null from a non-@Nullable @Provides method");
        return (LayoutRenderer) renderer;
    }

    public SettingsFactory(Provider<ChainBuilder> ratesProvider, Provider<TaskExecutor> requestProvider, Provider<EventLogger> loggerProvider, Provider<ConfigSource> configProvider) {
        this.ratesProvider = ratesProvider;
        this.requestProvider = requestProvider;
        this.loggerProvider = loggerProvider;
        this.configProvider = configProvider;
    }
}
