// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.content.Context;
import java.util.concurrent.Executor;

public class ContextTaskRunner {
    public ContextTaskRunner(Context context, RuntimeInfo runtimeInfo, AppOptions appOptions, Executor executor) {}
}
