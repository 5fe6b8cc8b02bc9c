// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.content.Context;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class CoreComponent implements ExecutorProvider {
    public Context context;
    public Object coreConfig;
    public ScheduledExecutorService scheduledExecutor;
    public Provider<ScheduledExecutorService> scheduledExecutorProvider;
    public Executor getExecutor() { return null; }
}
