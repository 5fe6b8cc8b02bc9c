// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class NativeAdRequest {
    public boolean active;
    public Executor executor;
    public PendingResult future;
    public NativeAdRequest(FutureExecutor futureExecutor, ScheduledExecutorService scheduledExecutorService, PendingResult<NativeAdResult> pendingResult) {}
}
