/*
 * Rebuilds a BinderOptionsParcel from a parcel written as tagged fields: a boolean and two
 * binders. Fields absent from the parcel keep false or null.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator2 implements Parcelable.Creator
{

    public ParcelCreator2(){

    }
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = CommonUtils.validateObjectHeader(parcel);

        boolean flag = false;
        IBinder firstBinder = null;
        IBinder secondBinder = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header hold the field id. Ids 1 to 3 are read, and any other
            // id is skipped, so unknown fields do not stop parsing.
            switch (0xFFFF & header) {
                case 1:

                    flag = CommonUtils.readBoolean(parcel, header);
                    break;
                case 2:

                    firstBinder = CommonUtils.readBinder(parcel, header);

                    break;
                case 3:

                    secondBinder = CommonUtils.readBinder(parcel, header);

                    break;
                default:

                    CommonUtils.skipField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end position the object header gave.
        CommonUtils.ensureAtEnd(parcel, end);
        return new BinderOptionsParcel(flag,firstBinder,secondBinder);

    }

    @Override
    public final Object[] newArray(int n)
    {
        return new BinderOptionsParcel[n];
    }
}
