// Stand-in for a renamed library handle of a pausable task.
package unnamed;

public interface TaskHandle {
    void resume();

    void cancel();
}
