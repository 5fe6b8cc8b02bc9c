// Stand-in for a renamed library owner of the current task handle.
package unnamed;

public class ServiceHolder {
    public TaskHandle taskHandle;
}
