/*
 * Returns the settings object held by a MediationConfig, passed through CommonUtils.checkNotNull.
 * The static provideService gives the same value without a provider instance.
 */
package unnamed;

public final class ServiceProvider implements Provider {
    public final MediationConfig module;

    public ServiceProvider(MediationConfig mediationConfig) {
        this.module = mediationConfig;
    }

    public static RenderRequest provideService(MediationConfig mediationConfig) {
        RenderRequest service = mediationConfig.settings;
        CommonUtils.checkNotNull(
            service,
            "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public final Object get() {
        return provideService(this.module);
    }
}
