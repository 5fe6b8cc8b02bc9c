package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Base for SafeParcelable types that fixes describeContents at 0, declaring no special contents
 * such as file descriptors.
 */
public abstract class eo implements SafeParcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
