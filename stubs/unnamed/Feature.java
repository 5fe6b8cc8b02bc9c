// Stand-in for the renamed play-services Feature parcel: a named API feature and its version
// (field 1 name, field 3 version).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class Feature extends eo {
    public final String name;
    public final long version;

    public static final Parcelable.Creator<Feature> CREATOR = new Parcelable.Creator<Feature>() {
        public Feature createFromParcel(Parcel parcel) {
            int end = CommonUtils.validateObjectHeader(parcel);
            String name = null;
            long version = -1;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (header & 0xFFFF) {
                    case 1:
                        name = CommonUtils.createString(parcel, header);
                        break;
                    case 3:
                        CommonUtils.checkSize(parcel, header, 8);
                        version = parcel.readLong();
                        break;
                    // Play services' Feature also holds a deprecated int version in field 2 and
                    // uses it when field 3 is -1; this stub skips field 2 on read and never writes
                    // it.
                    default:
                        CommonUtils.skipField(parcel, header);
                }
            }
            CommonUtils.ensureAtEnd(parcel, end);
            return new Feature(name, version);
        }

        public Feature[] newArray(int size) {
            return new Feature[size];
        }
    };

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = Preconditions.beginWrite(dest);
        Preconditions.writeString(dest, 1, name);
        dest.writeInt((8 << 16) | 3);
        dest.writeLong(version);
        Preconditions.finishWrite(dest, start);
    }
}
