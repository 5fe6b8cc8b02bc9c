// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TaskBuilder extends FutureResult {
    public static TaskBuilder from(Task a) { return null; }
    public TaskBuilder transform(Object a, Executor b) { return null; }
    public TaskBuilder withTimeout(long a, TimeUnit b, ScheduledExecutorService c) { return null; }
    public TaskBuilder catching(Class a, Object b, Executor c) { return null; }
    public void addListener(Runnable a, Executor b) {}
}
