// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.concurrent.Executor;

public class TaskFallbacks {
    public static <T> Task<T> catching(Task<T> task, Class<Throwable> type, TimeoutFallback timeoutFallback, Executor executor) { return null; }
}
