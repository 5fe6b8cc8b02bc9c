// Stand-in for the renamed media-player creator of DrmInitData.SchemeData.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SchemeDataCreator implements Parcelable.Creator<DrmInitData.SchemeData> {
    public DrmInitData.SchemeData createFromParcel(Parcel parcel) {
        return new DrmInitData.SchemeData(parcel);
    }

    public DrmInitData.SchemeData[] newArray(int size) {
        return new DrmInitData.SchemeData[size];
    }
}
