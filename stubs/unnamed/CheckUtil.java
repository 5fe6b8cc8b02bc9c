// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.content.Context;

public class CheckUtil {
    public static void logError(String a) {}
    public static void prepareContext(Context a, Object b) {}
    public static <T> void checkBuilderRequirement(T a, Class<T> b) {}
    public static void checkNotNull(Object a, String b) {}
}
