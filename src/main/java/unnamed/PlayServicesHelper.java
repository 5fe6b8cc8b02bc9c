package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

public final class PlayServicesHelper extends bm {
  @Deprecated public static final int GOOGLE_PLAY_VERSION_CODE = 12451000;

  @Deprecated
  public static int getErrorCode(Context context, int version) {
    // Passes the caller's version straight to bm; GOOGLE_PLAY_VERSION_CODE is not applied here.
    return bm.a(context, version);
  }

  public static Context getRemoteContext(Context context) {
    return bm.b(context);
  }

  /**
   * Returns the resources of the Google Play services package, or null if that package
   * cannot be found.
   */
  public static Resources getGmsResources(Context context) {
    try {
      return context.getPackageManager().getResourcesForApplication("com.google.android.gms");
    } catch (PackageManager.NameNotFoundException exception) {
      return null;
    }
  }
}
