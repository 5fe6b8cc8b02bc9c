// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import java.util.Map;

public abstract class InterceptingWebViewClientBase {
    public InterceptingWebViewClientBase(WebViewConfigurator a, SecureProvider b, boolean c) {}
    public abstract WebResourceResponse shouldInterceptRequest(WebView a, WebResourceRequest b);
    public WebResourceResponse interceptRequest(WebView a, String b, Map<String,String> c) { return null; }
}
