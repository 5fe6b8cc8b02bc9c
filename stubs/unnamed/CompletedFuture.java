// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.concurrent.Executor;

public class CompletedFuture {
    public static class Failed implements Task {
        public Failed(Throwable throwable) {}
        public void addListener(Runnable runnable, Executor executor) {}
    }
}
