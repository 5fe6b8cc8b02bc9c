// Stand-in for the renamed play-services parcel of a flag and two binders; ParcelCreator2 reads it.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class BinderOptionsParcel extends eo {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<BinderOptionsParcel> CREATOR = new ParcelCreator2();

    public final boolean flag;
    public final IBinder firstBinder;
    public final IBinder secondBinder;

    public BinderOptionsParcel(boolean flag, IBinder firstBinder, IBinder secondBinder) {
        this.flag = flag;
        this.firstBinder = firstBinder;
        this.secondBinder = secondBinder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = Preconditions.beginWrite(dest);
        Preconditions.writeInt(dest, 1, flag ? 1 : 0);
        Preconditions.writeIBinder(dest, 2, firstBinder);
        Preconditions.writeIBinder(dest, 3, secondBinder);
        Preconditions.finishWrite(dest, start);
    }
}
