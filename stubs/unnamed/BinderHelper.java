// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.os.IBinder;

public class BinderHelper {
    public static INetworkParameters asInterface(IBinder iBinder) { return null; }
}
