// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public abstract class BaseAdRequestConfig {
    public BaseAdRequestConfig(Context context, String text, Bundle bundle, Bundle bundle2, boolean flag, Location location, int value, int value2, String text2, String text3) {}
    public static class Builder {
        public Context context;
        public AdRequestSpec requestSpec;
        public AdRequestConfig build() { return null; }
    }
}
