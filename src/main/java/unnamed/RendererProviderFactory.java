/*
 * Picks a layout renderer for native ads by layout name and ad type. An exact name match in
 * rendererProviders wins outright. Otherwise, type 1 defers to a fallback factory when native
 * options are configured, and type 4 looks first in the lazy and then in the eager ad-renderer
 * map. Renderers found through these fallbacks are wrapped in MappedProvider with
 * NativeAdSources::new to convert their output type.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Map;

public final class RendererProviderFactory implements RendererFactory<NativeAdSources> {
    public final Map<String, LayoutRenderer<NativeAdSources>> rendererProviders;
    public final Map<String, LayoutRenderer<AdRenderer>> adRendererProviders;
    public final Map<String, LazyProvider<AdRenderer>> lazyAdRendererProviders;
    public final Provider<RendererFactory<NativeView>> fallbackFactory;
    public final RendererConfig config;

    public RendererProviderFactory(
            Map<String, LayoutRenderer<NativeAdSources>> rendererProviders,
            Map<String, LayoutRenderer<AdRenderer>> adRendererProviders,
            Map<String, LazyProvider<AdRenderer>> lazyAdRendererProviders,
            Provider<RendererFactory<NativeView>> fallbackFactory,
            RendererConfig config) {
        this.rendererProviders = rendererProviders;
        this.adRendererProviders = adRendererProviders;
        this.lazyAdRendererProviders = lazyAdRendererProviders;
        this.fallbackFactory = fallbackFactory;
        this.config = config;
    }

    @Nullable
    @Override
    public final LayoutRenderer<NativeAdSources>
    getRendererProvider(int adType, String layoutName) {
        // This direct lookup ignores adType, so a name registered here is used for every type.
        LayoutRenderer<NativeAdSources> provider = this.rendererProviders.get(layoutName);
        if (provider != null) {
            return provider;
        }

        switch (adType) {
            case 1:
                // Without native options, type 1 yields null and the fallback factory is never
                // fetched.
                if (this.config.nativeOptions == null) {
                    return null;
                }
                LayoutRenderer<NativeView> lazyProvider = this.fallbackFactory.get().getRendererProvider(adType, layoutName);
                if (lazyProvider == null) {
                    return null;
                }
                return new MappedProvider<>(lazyProvider, NativeAdSources::new);
            case 4:
                // Lazy renderers take priority over eager ones registered under the same name.
                LazyProvider<AdRenderer> lazyProvider1 = this.lazyAdRendererProviders.get(layoutName);
                if (lazyProvider1 != null) {
                    return new MappedProvider<>(lazyProvider1, NativeAdSources::new);
                }
                LayoutRenderer<AdRenderer> rendererProvider = this.adRendererProviders.get(layoutName);
                if (rendererProvider != null) {
                    return new MappedProvider<>(rendererProvider, NativeAdSources::new);
                }
                return null;
            default:
                // Any other ad type has no fallback and yields null.
                return null;
        }
    }
}
