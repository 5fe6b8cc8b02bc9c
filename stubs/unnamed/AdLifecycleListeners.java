// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.concurrent.Executor;

public class AdLifecycleListeners {
    public void addListener(AdLifecycleListener adLifecycleListener, Executor executor) {}
}
