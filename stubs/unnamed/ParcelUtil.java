// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Parcelable.Creator;

public class ParcelUtil {
    public static <T> T createParcelable(Parcel a, Parcelable.Creator<T> b) { return null; }
    public static void writeStrongInterface(Parcel a, IObjectWrapper b) {}
    public static void writeBoolean(Parcel a, boolean b) {}
    public static void writeStrongInterface(Parcel a, NativeAdHolder b) {}
    public static void writeStrongInterface(Parcel a, VideoAdHolder b) {}
    public static void writeParcelable(Parcel a, Bundle b) {}
    public static void writeStrongInterface(Parcel a, AdMetadata b) {}
    public static boolean readBoolean(Parcel a) { return false; }
    public static void writeStrongInterface(Parcel a, VideoController2 b) {}
    public static void writeStrongInterface(Parcel a, AdapterInfoHolder b) {}
}
