// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.content.Context;
import android.webkit.CookieManager;

public class WebViewUtils {
    public CookieManager getCookieManager(Context context) { return null; }
}
