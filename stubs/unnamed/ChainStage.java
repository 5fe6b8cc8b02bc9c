// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;

public class ChainStage<T> {
    public TaskExecutionContext context;
    public Task future;
    public Task input;
    public List listeners;
    public Object tag;
    public ChainStage(TaskExecutionContext taskExecutionContext, Object value, String text, Task task, List list, Task task2) {}
    public ChainStage then(Object value, Executor executor) { return null; }
    public ChainStage then(Object value) { return null; }
    public ChainStage nextStage(Object value) { return null; }
    public ChainStage waitFor(Task task) { return null; }
    public ChainStage input(Task task) { return null; }
    public ChainStage withFuture(Task task) { return null; }
    public ChainedTask build() { return null; }
}
