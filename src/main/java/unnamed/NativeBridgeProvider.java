/*
 * Builds a NativeBridge from the current id and the provided web view config, JSON config and ad
 * format. The bridge is flagged native when the format is exactly "native".
 */
package unnamed;

import org.json.JSONObject;

public final class NativeBridgeProvider implements ResultSource {
    public final Provider<RenderRequest> adSignals;
    public final Provider<String> adFormat;
    public final Provider<JSONObject> jsonConfig;
    public final Provider<WebViewConfig> webViewConfig;

    public NativeBridgeProvider(Provider<RenderRequest> adSignals, Provider<WebViewConfig> webViewConfig, Provider<JSONObject> jsonConfig, Provider<String> adFormat) {
        this.adSignals = adSignals;
        this.webViewConfig = webViewConfig;
        this.jsonConfig = jsonConfig;
        this.adFormat = adFormat;
    }

    @Override
    public final Object get() 
    {
        RenderRequest request = adSignals.get();
        WebViewConfig config = webViewConfig.get();
        JSONObject json = jsonConfig.get();
        String format = adFormat.get();
        // The comparison is case-sensitive and null-safe: a null format or "Native" gives false.
        boolean isNative = "native".equals(format);
        AdUtils utils = AdServices.instance.utils;
        String id = AdUtils.currentId();
        NativeBridge bridge = new NativeBridge(id, config, format, json, isNative);
        // Enforces the non-null contract of the provider method even though the bridge was just
        // constructed.
        Checks.checkProvidedNotNull(bridge, "Cannot return null from a non-@Nullable @Provides method");
        return bridge;
    }
}
