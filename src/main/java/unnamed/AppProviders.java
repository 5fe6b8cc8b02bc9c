/*
 * Wires a graph of providers for configuration, session, storage, HTTP and signal collection from
 * a core component and an app-info module, and offers methods that build config objects on demand.
 * The constructor creates each provider in dependency order. A provider receives its dependencies
 * as provider objects that already exist, so each one must be assigned before the provider that
 * takes it. Four stage fetchers go into a map keyed by render stage, and that map feeds a
 * fetch-set provider. The set is then wrapped in a set factory, which feeds the signal provider
 * returned by getSignalProvider. Shared singletons such as the scheduler and clock modules are
 * passed into several providers.
 */
package unnamed;

import android.content.pm.ApplicationInfo;

import java.util.Map;
import java.util.Set;

public final class AppProviders {

    /**
     * Supplies the Android context, scheduled executor and core config that many providers below
     * receive.
     */
    public final CoreComponent coreComponent;
    /**
     * Source of the app info read by the package, version, enabled and application-info suppliers
     * and by the provide methods.
     */
    public final AppInfoModule appInfoModule;

    public InjectionProvider<Boolean> enabledProvider;
    public InjectionProvider<String> appVersionProvider;
    public InjectionProvider<ApplicationInfo> applicationInfoProvider;
    public InjectionProvider<SessionSignal> sessionProvider;
    public InjectionProvider<SignalsDataSource> signalsProvider;
    public InjectionProvider<ChainBuilder> signalProvider;
    public InjectionProvider<TimeoutSignalProvider> backgroundTaskProvider;
    public InjectionProvider<CacheConfig> httpProvider;
    public InjectionProvider<StorageConfig> storageProvider;
    public InjectionProvider<BuildUrlConfig> buildUrlProvider;
    public InjectionProvider<DiagnosticsConfig> diagnosticsProvider;

    public InjectionProvider<String> packageNameProvider;
    public InjectionProvider<RequestConfig> deviceInfoProvider;
    public InjectionProvider<Integer> packageInfoProvider;

    public InjectionProvider<SignalFetcher> gmsSignalsFetcher;
    public InjectionProvider<SignalFetcher> buildUrlFetcher;
    public InjectionProvider<SignalFetcher> httpFetcher;
    public InjectionProvider<SignalFetcher> preProcessFetcher;
    public InjectionProvider<Map<RenderStage, SignalFetcher>> fetcherMapProvider;
    public InjectionProvider<Set<ExecutorHolder<SignalEvent>>> fetchSetProvider;
    /**
     * Set-factory view over fetchSetProvider; it is built after that provider and consumed by
     * FetchSetFactory.
     */
    public InjectionProvider<Set<ExecutorHolder<SignalEvent>>> fetchSet;
    /**
     * Raw-typed factory over fetchSet, passed to SignalProviderFactory together with the scheduler
     * module and the executor.
     */
    public InjectionProvider fetchSetSupplier;

    public AppProviders(
            CoreComponent coreComponent, AppInfoModule appInfoModule, ConfigModule config){
        this.coreComponent = coreComponent;
        this.appInfoModule = appInfoModule;

        this.backgroundTaskProvider = new BackgroundTaskSupplier(ClockModule.INSTANCE,
                this.coreComponent.context, this.coreComponent.scheduledExecutor, SchedulerModule.INSTANCE);

        // Built before deviceInfoProvider and buildUrlProvider because both take it as a
        // constructor argument; assigning it later would hand them null.
        this.packageNameProvider = new PackageNameSupplier(appInfoModule);
        this.deviceInfoProvider = new DeviceInfoSupplier(ExecutorProvider.INSTANCE,
                this.coreComponent.context, this.packageNameProvider, SchedulerModule.INSTANCE);

        this.packageInfoProvider = new PackageInfoSupplier2(appInfoModule);

        // Takes packageInfoProvider, so that supplier is created on the line above.
        this.sessionProvider = new SessionSupplier(ClockModule.INSTANCE,
                this.packageInfoProvider, this.coreComponent.context,
                this.coreComponent.coreConfig,this.coreComponent.scheduledExecutor,
                SchedulerModule.INSTANCE);

        this.signalsProvider = new SignalsSupplier(SignalsConfig.INSTANCE, SchedulerModule.INSTANCE, this.coreComponent.context);

        this.buildUrlProvider = new BuildUrlSupplier(BuildUrlModule.INSTANCE,
                SchedulerModule.INSTANCE,
                this.packageNameProvider);

        this.enabledProvider = new EnabledSupplier(appInfoModule);

        this.applicationInfoProvider = new ApplicationInfoSupplier(appInfoModule);

        // Needs enabledProvider and applicationInfoProvider to be assigned already, plus the
        // shared scheduled executor.
        this.httpProvider = new HttpSupplier(HttpModule.INSTANCE, this.coreComponent.scheduledExecutor,
                this.enabledProvider, this.applicationInfoProvider);

        this.storageProvider = new StorageSupplier(StorageConfig2.INSTANCE, this.coreComponent.scheduledExecutor,
                this.coreComponent.context);

        this.diagnosticsProvider = new DiagnosticsSupplier(SchedulerModule.INSTANCE);

        this.appVersionProvider = new AppVersionSupplier(appInfoModule);

        this.gmsSignalsFetcher = ProviderUtils.create(GmsSignalsSource.INSTANCE);
        this.buildUrlFetcher = ProviderUtils.create(BuildUrlSource.INSTANCE);
        this.httpFetcher = ProviderUtils.create(HttpSource.INSTANCE);
        this.preProcessFetcher = ProviderUtils.create(PreProcessSource.INSTANCE);

        // Each of the four render stages gets one fetcher, and the map is complete before build
        // because fetchSetProvider receives the finished map provider.
        FetcherMapBuilder mapBuilder = MapProvider.builder(4);
        mapBuilder.put(RenderStage.GMS_SIGNALS, gmsSignalsFetcher);
        mapBuilder.put(RenderStage.BUILD_URL, buildUrlFetcher);
        mapBuilder.put(RenderStage.HTTP, httpFetcher);
        mapBuilder.put(RenderStage.PRE_PROCESS, preProcessFetcher);

        this.fetcherMapProvider = mapBuilder.build();

        // Combines the app version, context, scheduler and the stage-to-fetcher map; it is the
        // single provider added to the set below.
        this.fetchSetProvider = ProviderUtils.create(new FetchSetSupplier(this.appVersionProvider,
                this.coreComponent.context, SchedulerModule.INSTANCE, this.fetcherMapProvider));

        // Only fetchSetProvider is added, so the resulting set provider draws from one
        // contributor.
        SetFactoryBuilder setBuilder = SetFactoryImpl.builder(0, 1);
        setBuilder.providers.add(this.fetchSetProvider);
        this.fetchSet = setBuilder.build();

        this.fetchSetSupplier = new FetchSetFactory(this.fetchSet);

        // Created last because it depends on fetchSetSupplier, which in turn depends on every
        // fetcher and provider in this chain.
        this.signalProvider = ProviderUtils.create(new SignalProviderFactory(
                SchedulerModule.INSTANCE, this.coreComponent.scheduledExecutor, fetchSetSupplier));
    }

    /**
     * Builds a new AppConfig on each call from a new ConfigBuilder, the scheduler from
     * SchedulerSupplier, and the app info's filePackageNames, which first goes through the
     * provider-style null check.
     */
    public final AppConfig provideAppConfig() {
        return new AppConfig(provideConfig(), SchedulerSupplier.get(),
                ParcelAndBytesUtil.checkNotNull(this.appInfoModule.appInfo.filePackageNames,
                        "Cannot return null from a non-@Nullable @Provides method"));
    }

    private ConfigBuilder provideConfig(){
        return ParcelAndBytesUtil.checkNotNull(new ConfigBuilder(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call builds a new DeviceConfig from a fresh clock, the scheduler, the "ms" string from
     * the app info extras (null-checked) and the app info's package info.
     */
    public final DeviceConfig provideDeviceConfig(){
        return new DeviceConfig(ClockImpl.create(), SchedulerSupplier.get(),
                ParcelAndBytesUtil.checkNotNull(this.appInfoModule.appInfo.extras.getString("ms"),
                        "Cannot return null from a non-@Nullable @Provides method"),
                this.appInfoModule.appInfo.packageInfo);
    }

    /**
     * Delegates to signalProvider on every call; whether the same ChainBuilder comes back depends
     * on the wrapper that ProviderUtils.create put around the factory.
     */
    public final ChainBuilder getSignalProvider() {
        return signalProvider.get();
    }
}
