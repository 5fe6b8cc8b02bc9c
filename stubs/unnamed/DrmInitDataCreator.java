// Stand-in for the renamed media-player creator of DrmInitData.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DrmInitDataCreator implements Parcelable.Creator<DrmInitData> {
    public DrmInitData createFromParcel(Parcel parcel) {
        return new DrmInitData(parcel);
    }

    public DrmInitData[] newArray(int size) {
        return new DrmInitData[size];
    }
}
