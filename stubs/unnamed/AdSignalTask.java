// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.concurrent.Executor;

public class AdSignalTask {
    public AdSignalTask(Executor executor, AdSignalSource adSignalSource) {}
}
