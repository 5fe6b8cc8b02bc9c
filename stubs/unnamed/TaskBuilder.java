// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TaskBuilder extends FutureResult {
    public static TaskBuilder from(Task task) { return null; }
    public TaskBuilder transform(Object value, Executor executor) { return null; }
    public TaskBuilder withTimeout(long value, TimeUnit timeUnit, ScheduledExecutorService scheduledExecutorService) { return null; }
    public TaskBuilder catching(Class type, Object value, Executor executor) { return null; }
    public void addListener(Runnable runnable, Executor executor) {}
}
