// Stand-in for the renamed play-services status parcel that StatusInfoCreator reads (field 2 text,
// 3 and 4 ints, 5 and 6 flags).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusInfo extends eo {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<StatusInfo> CREATOR = new StatusInfoCreator();

    public final String text;
    public final int position;
    public final int value;
    public final boolean first;
    public final boolean second;

    public StatusInfo(String text, int position, int value, boolean first, boolean second) {
        this.text = text;
        this.position = position;
        this.value = value;
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = Preconditions.beginWrite(dest);
        Preconditions.writeString(dest, 2, text);
        Preconditions.writeInt(dest, 3, position);
        Preconditions.writeInt(dest, 4, value);
        Preconditions.writeInt(dest, 5, first ? 1 : 0);
        Preconditions.writeInt(dest, 6, second ? 1 : 0);
        Preconditions.finishWrite(dest, start);
    }
}
