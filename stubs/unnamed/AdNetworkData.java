// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.os.Parcelable;
import android.os.Parcelable.Creator;

public class AdNetworkData {
    public static Parcelable.Creator<AdNetworkData> CREATOR;
}
