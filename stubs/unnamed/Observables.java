// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Observables {
    public static <T> Task<T> just(T a) { return null; }
    public static TaskBuilder all(List a) { return null; }
    public static Task immediateFuture(Object a) { return null; }
    public static <T> Task<T> submit(Callable<T> a, Executor b) { return null; }
    public static Task of(Object a) { return null; }
    public static <T> Task<T> withTimeout(Task<T> a, long b, TimeUnit c, ScheduledExecutorService d) { return null; }
}
