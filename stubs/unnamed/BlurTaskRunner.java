// Stand-in for the Runnable that runs a Blurry BlurTask on its executor.
package unnamed;

public class BlurTaskRunner implements Runnable {
    public final BlurTask task;

    public BlurTaskRunner(BlurTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.execute();
    }
}
