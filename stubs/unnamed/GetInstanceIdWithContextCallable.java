// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.content.Context;
import java.util.concurrent.Callable;

public class GetInstanceIdWithContextCallable implements Callable<Object> {
    public GetInstanceIdWithContextCallable(AnalyticsClient analyticsClient, Context context) {}
    public Object call() throws Exception { return null; }
}
