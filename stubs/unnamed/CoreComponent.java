// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.content.Context;
import java.util.concurrent.ScheduledExecutorService;

public class CoreComponent {
    public Context context;
    public Object coreConfig;
    public Object scheduledExecutor;
    public Provider<ScheduledExecutorService> scheduledExecutorProvider;
}
