// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class TaskCallbackRunner<T> implements Runnable {
    public TaskCallbackRunner(Task<T> task, Object value) {}
    public void run() {}
}
