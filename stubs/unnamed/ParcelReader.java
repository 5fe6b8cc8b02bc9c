// Stand-in for the renamed play-services binder parcel helper that reads a flagged typed value.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelReader {
    /** A 0 flag means null; otherwise the creator reads the value. */
    public static <T> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
