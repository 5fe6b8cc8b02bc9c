// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.concurrent.Executor;

public class FutureChains {
    public static Task catchingAsync(Task task, Class type, Object value, Executor executor) { return null; }
    public static FutureResult chain(FutureResult futureResult, AsyncTransform asyncTransform, Executor executor) { return null; }
}
