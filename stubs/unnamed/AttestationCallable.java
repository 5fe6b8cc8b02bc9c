// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.concurrent.Callable;

public class AttestationCallable implements Callable<Object> {
    public AttestationCallable(TimeoutSignalProvider timeoutSignalProvider) {}
    public Object call() throws Exception { return null; }
}
