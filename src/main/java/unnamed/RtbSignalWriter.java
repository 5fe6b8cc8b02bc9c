/*
 * Writes its stored value under the "rtb" key of the Bundle it is given; an argument that is not a
 * Bundle fails the cast.
 */
package unnamed;

import android.os.Bundle;

public final class RtbSignalWriter implements BundleWriter {
    public final String rtbValue;

    public RtbSignalWriter(String rtbValue) {
        this.rtbValue = rtbValue;
    }

    @Override
    public final void writeTo(Object obj) {
        ((Bundle) obj).putString("rtb", this.rtbValue);
    }
}
