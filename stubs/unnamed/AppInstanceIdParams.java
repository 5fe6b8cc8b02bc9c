// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.content.Context;

public class AppInstanceIdParams {
    public AnalyticsClient analytics;
    public Context context;
    public AppInstanceIdParams(Object value, Object value2, Object value3) {}
}
