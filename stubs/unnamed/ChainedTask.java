// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.concurrent.Executor;

public class ChainedTask<T> implements Task<T> {
    public void addListener(Runnable runnable, Executor executor) {}
}
