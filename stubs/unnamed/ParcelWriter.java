// Stand-in for the renamed play-services binder parcel helper that writes an interface as its binder.
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelWriter {
    public static void writeBinder(Parcel data, IInterface value) {
        data.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
