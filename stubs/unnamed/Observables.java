// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Observables {
    public static <T> Task<T> just(T value) { return null; }
    public static TaskBuilder all(List list) { return null; }
    public static Task immediateFuture(Object value) { return null; }
    public static <T> Task<T> submit(Callable<T> callable, Executor executor) { return null; }
    public static Task of(Object value) { return null; }
    public static <T> Task<T> withTimeout(Task<T> task, long value, TimeUnit timeUnit, ScheduledExecutorService scheduledExecutorService) { return null; }
}
