/*
 * Returns the View held by a ViewModule, passed through CommonUtils.checkNotNull with the
 * @Provides message.
 */
package unnamed;

import android.view.View;

public final class ViewProvider implements Provider {
    public final ViewModule module;

    public ViewProvider(ViewModule viewModule) {
        this.module = viewModule;
    }

    @Override
    public final Object get() {
        View provided = module.view;
        CommonUtils.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
