// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import org.json.JSONObject;

public class NativeBridge {
    public NativeBridge(String text, WebViewConfig webViewConfig, String text2, JSONObject jSONObject, boolean flag) {}
}
