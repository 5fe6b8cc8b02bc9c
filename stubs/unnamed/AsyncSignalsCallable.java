// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.concurrent.Callable;

public class AsyncSignalsCallable implements Callable<AsyncSignalsResult> {
    public AsyncSignalsCallable(AsyncSignalsProvider asyncSignalsProvider) {}
    public AsyncSignalsResult call() { return null; }
}
