/*
 * Holds an ad request's render context, render request and adapter class name; a null class name
 * falls back to a fixed default adapter class.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class MediationConfig {

    public final RenderContext requestConfig;

    public final RenderRequest settings;

    public final String adapterClassName;

    public MediationConfig(RenderContext renderContext, RenderRequest renderRequest, @Nullable String str) {
        this.requestConfig = renderContext;
        this.settings = renderRequest;
        this.adapterClassName = str == null ? "com.google.ads.mediation.admob.AdMobAdapter" : str;
    }
}
