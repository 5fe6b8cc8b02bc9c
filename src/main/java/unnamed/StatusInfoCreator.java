/*
 * Parcelable creator that rebuilds a StatusInfo from a parcel field by field and creates
 * StatusInfo arrays of a given size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusInfoCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new StatusInfo[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position where this object's data stops. The loop reads one field
        // header after another until it reaches end.
        int end = CommonUtils.validateObjectHeader(parcel);
        String str = null;

        int pos = 0;
        int read4 = 0;
        boolean read5 = false;
        boolean read6 = false;

        while (parcel.dataPosition() < end) {                 // 解析
            int p = parcel.readInt();
            // The low 16 bits of each header are the field id. Ids 2 to 6 fill the constructor
            // arguments, and any other id is skipped, so absent fields keep null, 0 or false.
            int lower16Bits = p & 65535;
            switch (lower16Bits) {
                case 2:  str = CommonUtils.readString(parcel, p); break;
                case 3:  pos = CommonUtils.readInt(parcel, p); break;
                case 4:  read4 = CommonUtils.readInt(parcel, p); break;
                case 5:  read5 = CommonUtils.readBoolean(parcel, p); break;
                case 6:  read6 = CommonUtils.readBoolean(parcel, p); break;
                default: CommonUtils.skipField(parcel, p);
            }
        }
        // Checks that reading stopped exactly at end before the object is built.
        CommonUtils.ensureAtEnd(parcel, end);                         // 解析完成
        return new StatusInfo(str, pos, read4, read5, read6);      // 实例化
    }
}
