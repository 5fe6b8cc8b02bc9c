// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.content.Context;
import java.util.Set;

public class CheckUtil {
    public static void logError(String a) {}
    public static void prepareContext(Context a, Object b) {}
    public static void checkBuilderRequirement(AdUnitConfig a, Class<AdUnitConfig> b) {}
    public static void checkBuilderRequirement(AdRequestConfig a, Class<AdRequestConfig> b) {}
    public static void checkBuilderRequirement(NativeAdModule a, Class<NativeAdModule> b) {}
    public static void checkNotNull(Set a, String b) {}
    public static void checkNotNull(DefaultService a, String b) {}
}
