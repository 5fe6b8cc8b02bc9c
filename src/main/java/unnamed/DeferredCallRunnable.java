/*
 * When run, reads the owner's taskHandle at that moment and resumes it; a null handle does
 * nothing.
 */
package unnamed;

public final class DeferredCallRunnable implements Runnable {
    public final ServiceHolder owner;
    public DeferredCallRunnable(ServiceHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TaskHandle taskHandle =  owner.taskHandle;
        if (taskHandle != null) {
            taskHandle.resume();
        }
    }
}
