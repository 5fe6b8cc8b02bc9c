// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class ChainBuilder {
    public ChainStage begin(Object value) { return null; }
    public ChainStage stage(Object value) { return null; }
    public ChainStage stageAfter(Object value, Task task, Task task2) { return null; }
    public ChainStage start(Object value) { return null; }
    public ChainStage chain(Object value, Task task) { return null; }
}
