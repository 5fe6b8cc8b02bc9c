// Stand-in for the renamed play-services GooglePlayServicesUtilLight: Play services is looked up in the
// package manager like any app.
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class bm {
    public static final String GMS_PACKAGE = "com.google.android.gms";

    /** 0 when installed at the version or later, 1 when missing, 2 when an update is needed. */
    public static int a(Context context, int version) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(GMS_PACKAGE, 0);
            return info.versionCode < version ? 2 : 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    /** The Play services package context, or null when it is not installed. */
    public static Context b(Context context) {
        try {
            return context.createPackageContext(GMS_PACKAGE, Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
