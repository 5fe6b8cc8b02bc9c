// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class ChainBuilder {
    public ChainStage begin(Object a) { return null; }
    public ChainStage stage(Object a) { return null; }
    public ChainStage stageAfter(Object a, Task b, Task c) { return null; }
    public ChainStage start(Object a) { return null; }
    public ChainStage chain(Object a, Task b) { return null; }
}
