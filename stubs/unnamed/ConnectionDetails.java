// Stand-in for the renamed play-services connection info parcel (field 1 the bundle).
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionDetails extends eo {
    public final Bundle bundle;

    public static final Parcelable.Creator<ConnectionDetails> CREATOR = new Parcelable.Creator<ConnectionDetails>() {
        public ConnectionDetails createFromParcel(Parcel parcel) {
            int end = CommonUtils.validateObjectHeader(parcel);
            Bundle bundle = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((header & 0xFFFF) == 1) {
                    bundle = CommonUtils.createBundle(parcel, header);
                } else {
                    CommonUtils.skipField(parcel, header);
                }
            }
            CommonUtils.ensureAtEnd(parcel, end);
            return new ConnectionDetails(bundle);
        }

        public ConnectionDetails[] newArray(int size) {
            return new ConnectionDetails[size];
        }
    };

    public ConnectionDetails(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = Preconditions.beginWrite(dest);
        Preconditions.writeBundle(dest, 1, bundle, false);
        Preconditions.finishWrite(dest, start);
    }
}
