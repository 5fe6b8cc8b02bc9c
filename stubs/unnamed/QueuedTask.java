// Stand-in for a renamed library task that RunnableTask performs.
package unnamed;

public interface QueuedTask {
    void perform();
}
