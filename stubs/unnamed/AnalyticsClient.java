// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.content.Context;
import java.util.concurrent.ExecutorService;

public class AnalyticsClient {
    public String getAppId(Context a) { return null; }
    public boolean isAvailable(Context a) { return false; }
    public static boolean isPlayServicesAvailable(Context a) { return false; }
    public ExecutorService getExecutor() { return null; }
    public Object invokeDirect(String a, Context b) { return null; }
    public String getAppVersion(Context a) { return null; }
    public String getAppName(Context a) { return null; }
    public String invokeWithArgs(String a, Object b, java.util.function.Function<MeasurementApi, String> c) { return null; }
}
