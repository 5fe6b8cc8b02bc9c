// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.content.pm.PackageInfo;

public class DeviceConfig {
    public DeviceConfig(Clock clock, Object value, String text, PackageInfo packageInfo) {}
}
