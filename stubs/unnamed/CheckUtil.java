// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.content.Context;

public class CheckUtil {
    public static void logError(String text) {}
    public static void prepareContext(Context context, Object value) {}
    public static <T> void checkBuilderRequirement(T value, Class<T> type) {}
    public static void checkNotNull(Object value, String text) {}
}
