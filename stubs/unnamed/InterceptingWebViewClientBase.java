// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import java.util.Map;

public abstract class InterceptingWebViewClientBase {
    public InterceptingWebViewClientBase(WebViewConfigurator webViewConfigurator, SecureProvider secureProvider, boolean flag) {}
    public abstract WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest);
    public WebResourceResponse interceptRequest(WebView webView, String text, Map<String,String> map) { return null; }
}
