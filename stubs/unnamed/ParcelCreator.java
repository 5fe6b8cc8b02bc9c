// Stand-in for the renamed play-services creator of ParcelableResponse (field 1 bundle, field 2 features).
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator<ParcelableResponse> {
    public ParcelableResponse createFromParcel(Parcel parcel) {
        int end = CommonUtils.validateObjectHeader(parcel);
        Bundle bundle = null;
        Feature[] items = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (header & 0xFFFF) {
                case 1:
                    bundle = CommonUtils.createBundle(parcel, header);
                    break;
                case 2:
                    items = CommonUtils.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                default:
                    CommonUtils.skipField(parcel, header);
            }
        }
        CommonUtils.ensureAtEnd(parcel, end);
        return new ParcelableResponse(bundle, items);
    }

    public ParcelableResponse[] newArray(int size) {
        return new ParcelableResponse[size];
    }
}
