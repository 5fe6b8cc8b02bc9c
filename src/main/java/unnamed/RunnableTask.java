/*
 * Runs a QueuedTask's perform and then reports the task to the owning TaskDispatcher's listener;
 * if perform throws, onTaskDone is not called.
 */
package unnamed;

public final class RunnableTask implements Runnable {

	public final TaskDispatcher owner;
	public final QueuedTask task;

	public RunnableTask(TaskDispatcher owner, QueuedTask task) {
		this.owner = owner;
		this.task = task;
	}

	@Override
	public final void run() {
		task.perform();
		owner.listener.onTaskDone(task);
	}
}
