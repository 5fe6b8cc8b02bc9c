/*
 * When run, submits a ScheduledTask built from the owner and the task to the shared background
 * executor, instead of running the task on the calling thread.
 */
package unnamed;

public final class PostingRunnable implements Runnable {
    public final TaskScheduler owner;
    public final Runnable task;

    public PostingRunnable(TaskScheduler owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        AdExecutors.background.execute(new ScheduledTask(this.owner, this.task));
    }
}
