// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.concurrent.Callable;

public class ConsentBundleTask implements Callable<ConsentBundleWriter> {
    public ConsentBundleTask(ContextSignalProvider contextSignalProvider) {}
    public ConsentBundleWriter call() { return null; }
}
