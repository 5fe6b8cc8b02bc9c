// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.content.Context;
import java.util.concurrent.ExecutorService;

/**
 * Every method ignores its arguments and returns only null or false.
 */
public class AnalyticsClient {
    public String getAppId(Context context) { return null; }
    public boolean isAvailable(Context context) { return false; }
    public static boolean isPlayServicesAvailable(Context context) { return false; }
    public ExecutorService getExecutor() { return null; }
    public Object invokeDirect(String text, Context context) { return null; }
    public String getAppVersion(Context context) { return null; }
    public String getAppName(Context context) { return null; }
    public String invokeWithArgs(String text, Object value, java.util.function.Function<MeasurementApi, String> function) { return null; }
}
