// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.concurrent.Callable;

public class GetInstanceIdCallable implements Callable<Object> {
    public GetInstanceIdCallable(AnalyticsClient analyticsClient) {}
    public Object call() throws Exception { return null; }
}
