/*
 * Adapts the API 21 request-object form of shouldInterceptRequest to the base class's
 * interceptRequest, which takes the URL as a string plus the request headers.
 */
package unnamed;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.Nullable;

@TargetApi(21)
public final class InterceptingWebViewClient extends InterceptingWebViewClientBase
{
    public InterceptingWebViewClient(WebViewConfigurator configurator, SecureProvider secureProvider2, boolean bool)
    {
        super(configurator, secureProvider2, bool);
    }

    @Nullable
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request)
    {
        // A missing request or URL returns null, which lets the WebView load the resource itself.
        if (request == null || request.getUrl() == null)
        {
            return null;
        }
        return interceptRequest(view, request.getUrl().toString(), request.getRequestHeaders());
    }
}
