// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.os.Parcelable;
import android.os.Parcelable.Creator;

public class AdSizeParcel {
    public static Parcelable.Creator<AdSizeParcel> CREATOR;
}
