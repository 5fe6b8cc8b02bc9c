/*
 * Writes the stored string into a Bundle under a fixed key; writeTo needs its argument to be a
 * Bundle, and the cast fails otherwise.
 */
package unnamed;

import android.os.Bundle;

public final class StringBundleSetter implements BundleWriter {

    public final String value;

    public StringBundleSetter(String str) {
        this.value = str;
    }

    @Override
    public final void writeTo(Object obj) {
        String str = this.value;
        ((Bundle) obj).putString("ms", str);
    }
}
