// Stand-in for a renamed library dispatcher whose listener hears of each finished task.
package unnamed;

public class TaskDispatcher {
    public Listener listener;

    public interface Listener {
        void onTaskDone(QueuedTask task);
    }
}
