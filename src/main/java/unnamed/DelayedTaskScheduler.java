/*
 * Runs a delayed task on a ScheduledExecutorService and freezes its countdown while the app is
 * inactive. The constructor registers the scheduler with the app state monitor. onStateChanged
 * maps inactive to pause, which cancels the pending future and stores the milliseconds left, and
 * maps active to resume, which schedules the same runnable again for that remainder. All mutable
 * state is guarded by the instance lock through synchronized methods.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.GuardedBy;

public final class DelayedTaskScheduler implements AppStateListener {
	public final ScheduledExecutorService executor;
	public final TimeSource clock;

	@Nullable
	@GuardedBy("this") public ScheduledFuture<?> scheduledTask;

	@GuardedBy("this") public long scheduledAtMillis = -1;

	@GuardedBy("this") public long remainingMillis = -1;

	@GuardedBy("this") public Runnable pendingTask = null;

	@GuardedBy("this") public boolean paused = false;

	public DelayedTaskScheduler(ScheduledExecutorService executor, TimeSource clock) {
		this.executor = executor;
		this.clock = clock;
		AdServices.instance.appStateMonitor.addListener(this);
	}

	@Override
	public final void onStateChanged(boolean active) {
		if (active) {
			resume();
		} else {
			pause();
		}
	}

	public final synchronized void resume() {
		if (paused) {
			// Reschedules only when time remained and the stored future was cancelled by pause.
			// For example, a task scheduled for 5000 ms and paused after 2000 ms resumes with 3000
			// ms.
			if (remainingMillis > 0 && scheduledTask != null && scheduledTask.isCancelled()) {
				scheduledAtMillis = clock.currentTimeMillis() + remainingMillis;
				scheduledTask = executor.schedule(pendingTask, remainingMillis, TimeUnit.MILLISECONDS);
			}
			paused = false;
		}
	}

	public final synchronized void schedule(int delayMillis, Runnable r) {
		pendingTask = r;
		scheduledAtMillis = clock.currentTimeMillis() + delayMillis;
		scheduledTask = executor.schedule(r, delayMillis, TimeUnit.MILLISECONDS);
	}

	public final synchronized void pause() {
		if (paused) return;
		if (scheduledTask != null && !scheduledTask.isDone()) {
			scheduledTask.cancel(true);
			// If the deadline had already passed, the value is zero or negative, and resume then
			// does not reschedule.
			remainingMillis = scheduledAtMillis - clock.currentTimeMillis();
		} else {
			remainingMillis = -1;
		}
		paused = true;
	}
}
