// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public abstract class BaseAdRequestConfig {
    public BaseAdRequestConfig(Context a, String b, Bundle c, Bundle d, boolean e, Location f, int g, int h, String i, String j) {}
    public static class Builder {
        public Context context;
        public AdRequestSpec requestSpec;
        public AdRequestConfig build() { return null; }
    }
}
