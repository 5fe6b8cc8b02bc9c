/*
 * Looks up a renderer by string key in a map supplied by the caller. The integer argument is
 * ignored, and a key that is not in the map yields null.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Map;

public final class AdLoaderRegistry<AdT> implements RendererFactory<AdT> {
    public final Map<String, LayoutRenderer<AdT>> adLoaders;

    public AdLoaderRegistry(Map<String, LayoutRenderer<AdT>> adLoaders) {
        this.adLoaders = adLoaders;
    }

    @Override
    @Nullable
    public final LayoutRenderer<AdT> getRendererProvider(int i, String str) {
        return this.adLoaders.get(str);
    }
}
