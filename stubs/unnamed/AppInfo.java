// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import java.util.ArrayList;

public class AppInfo {
    public Object appId;
    public Bundle extras;
    public ArrayList<String> filePackageNames;
    public PackageInfo packageInfo;
    public Object payload;
    public Object sessionId;
    public Object type;
    public AppInfo(Context context) {}
}
