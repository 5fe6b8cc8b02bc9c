/*
 * Reads the "cookie" entry of an ad parameter map and, when it is non-empty, sets it on a cookie
 * manager for one fixed host.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import java.util.Map;

/**
 * Adds any cookies found in the ad properties to a cookie manager.
 */
public final class CookieSyncHandler implements AdPropertyHandler {
  public final Context context;

  public CookieSyncHandler(Context context) {
    this.context = context;
  }

  @Override
  public final void syncCookies(Map<String, String> params) {
    String str = params.get("cookie");
    if (!TextUtils.isEmpty(str)) {
      CookieManager cookieManager = AdServices.instance.webViewUtils.getCookieManager(this.context);
      // The cookie manager lookup for this context may yield null, and then the cookie is dropped.
      if (cookieManager != null) {
        cookieManager.setCookie("googleads.g.doubleclick.net", str);
      }
    }
  }
}
