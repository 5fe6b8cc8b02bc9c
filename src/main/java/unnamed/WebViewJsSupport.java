/*
 * Checks once per process whether evaluateJavascript works by running an empty function on the
 * first WebView passed in. It caches true, or false if the call throws IllegalStateException, and
 * later calls return the cached answer without touching their view.
 */
package unnamed;

import android.annotation.TargetApi;
import android.webkit.WebView;

import javax.annotation.concurrent.GuardedBy;

/**
 * WebView javascript support detection helper.
 */
public final class WebViewJsSupport {
    @GuardedBy("InvokeJavascriptWorkaround.class")
    public static Boolean javascriptSupported;

    @TargetApi(19)
    public static boolean checkJavascriptSupport(WebView view)
    {
        // Locking the class keeps two concurrent first calls from both running the probe.
        synchronized (WebViewJsSupport.class)
        {
            if (javascriptSupported == null)
            {
                try
                {
                    view.evaluateJavascript("(function(){})()", null);
                    javascriptSupported = true;
                } catch (IllegalStateException e)
                {
                    javascriptSupported = false;
                }
            }
            return javascriptSupported;
        }
    }
}
