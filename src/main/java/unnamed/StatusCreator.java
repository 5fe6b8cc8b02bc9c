/*
 * Rebuilds a Status from a field-tagged parcel. readHeader gives the end position, and the loop
 * reads field headers up to it, storing known ids 1 to 4 and skipping the rest. checkEnd is then
 * handed that same end position.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new Status[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = CommonUtils.readHeader(parcel);

        // Fields missing from the parcel keep these values: 0 for both ints and null for the
        // string and the PendingIntent.
        int intValue = 0;
        int intValue2 = 0;
        String str = null;
        PendingIntent pendingIntent = null;

        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // The field id is held in the low 16 bits of the header
            switch ((char) readHeader) {
                case 1:
                    intValue = CommonUtils.readIntField(parcel, readHeader);
                    break;
                case 2:
                    intValue2 = CommonUtils.readIntField(parcel, readHeader);
                    break;
                case 3:
                    pendingIntent = CommonUtils.readParcelable(parcel, readHeader, PendingIntent.CREATOR);
                    break;
                case 4:
                    str = CommonUtils.readString(parcel, readHeader);
                    break;
                default:
                    CommonUtils.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        CommonUtils.checkEnd(parcel, validateObjectHeader);
        // The argument order differs from the field ids: field 3, the PendingIntent, is passed
        // before field 4, the string.
        return new Status(intValue, intValue2, pendingIntent, str);
    }
}
