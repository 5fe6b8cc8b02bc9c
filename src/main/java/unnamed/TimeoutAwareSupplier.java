/*
 * Gets the delegate's task and, when timeoutMillis is positive, bounds it with a timeout on the
 * scheduler. It then replaces any failure, a timeout included, with the outcome of
 * TimeoutFallback, run on the immediate executor.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimeoutAwareSupplier<S extends BundleWriter<?>> implements Supplier<S> {
    public final Supplier<S> delegate;
    public final long timeoutMillis;
    public final ScheduledExecutorService scheduler;

    public TimeoutAwareSupplier(Supplier<S> delegate, long timeoutMs, ScheduledExecutorService scheduler) {
        this.delegate = delegate;
        this.timeoutMillis = timeoutMs;
        this.scheduler = scheduler;
    }

    @Override
    public final Task<S> get() {
        Task<S> task = this.delegate.get();

        // A value of zero or below applies no limit, so only the failure fallback covers the task.
        if (timeoutMillis > 0) {
            task = Observables.withTimeout(
                task,
                timeoutMillis,
                TimeUnit.MILLISECONDS,
                scheduler
            );
        }

        return TaskFallbacks.catching(
            task,
            Throwable.class,
            TimeoutFallback.INSTANCE,
            ImmediateExecutor.INSTANCE
        );
    }
}
