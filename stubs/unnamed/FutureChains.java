// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.concurrent.Executor;

public class FutureChains {
    public static Task catchingAsync(Task a, Class b, Object c, Executor d) { return null; }
    public static FutureResult chain(FutureResult a, AsyncTransform b, Executor c) { return null; }
}
