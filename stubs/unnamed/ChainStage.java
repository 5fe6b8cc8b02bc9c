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
    public ChainStage(TaskExecutionContext a, Object b, String c, Task d, List e, Task f) {}
    public ChainStage then(Object a, Executor b) { return null; }
    public ChainStage then(Object a) { return null; }
    public ChainStage nextStage(Object a) { return null; }
    public ChainStage waitFor(Task a) { return null; }
    public ChainStage input(Task a) { return null; }
    public ChainStage withFuture(Task a) { return null; }
    public ChainedTask build() { return null; }
}
