/*
 * Collects configuration for a MainComponent and builds a MainComponentImpl from it. The ad unit
 * config and ad request config are required. Render context, network and storage are optional and
 * set through chaining setters that return this. Every build creates fresh API, thread, service,
 * clock and logger modules around the core component given at construction.
 */
package unnamed;

public final class MainComponentBuilder implements ComponentBuilder {

    public AdUnitConfig adUnitConfig;

    public AdRequestConfig adRequestConfig;

    public final CoreComponent coreComponent;

    public RenderContext renderContext;

    public NetworkModule networkModule;

    public StorageModule storageModule;

    public MainComponentBuilder(CoreComponent coreComponent, ConfigModule configModule) {
        this.coreComponent = coreComponent;
    }

    @Override
    public final Object build() {
        return buildComponent();
    }

    public final MainComponent buildComponent() {
        // Both required configs are checked before any module is created or the component is
        // constructed.
        CheckUtil.checkBuilderRequirement(this.adUnitConfig, AdUnitConfig.class);
        CheckUtil.checkBuilderRequirement(this.adRequestConfig, AdRequestConfig.class);
        // Optional modules that were never set are passed as null.
        return new MainComponentImpl(this.coreComponent, new ApiModule(), new ThreadModule(), new ServiceModule(), new ClockModule(), this.adUnitConfig, this.adRequestConfig, new LoggerModule(), this.renderContext, this.networkModule, this.storageModule, null);
    }

    @Override
    public final ComponentBuilder setStorageModule(StorageModule storageModule) {
        this.storageModule = storageModule;
        return this;
    }

    @Override
    public final ComponentBuilder setNetworkModule(NetworkModule networkModule) {
        this.networkModule = networkModule;
        return this;
    }

    @Override
    public final ComponentBuilder setRenderContext(RenderContext renderContext) {
        this.renderContext = renderContext;
        return this;
    }
}
