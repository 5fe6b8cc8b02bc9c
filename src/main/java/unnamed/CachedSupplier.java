/*
 * Serves the delegate's task for a time window. Repeated get calls share one cached TimedSignal
 * until it expires, and after that a new task is requested.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CachedSupplier<S extends BundleWriter<?>> implements Supplier<S> {
    public final AtomicReference<TimedSignal<S>> cache = new AtomicReference<>();
    public final Clock clock;
    public final Supplier<S> delegate;
    public final long duration;

    public CachedSupplier(Supplier<S> supplier, long duration, Clock clock) {
        this.clock = clock;
        this.delegate = supplier;
        this.duration = duration;
    }

    @Override
    public final Task<S> get() {
        TimedSignal<S> timedSignal = this.cache.get();
        // A missing entry, or a deadline earlier than its clock's now(), counts as a miss. Any
        // other entry's task is returned as is.
        if (!(timedSignal == null || (timedSignal.deadline < timedSignal.clock.now()))) {
            return timedSignal.source;
        }
        // On a miss, the delegate's new task is wrapped together with the configured duration and
        // clock, then stored in place of the old entry.
        Object task = this.delegate.get();
        TimedSignal timedSignal2 = new TimedSignal(task, this.duration, this.clock);
        this.cache.set(timedSignal2);
        return timedSignal2.source;
    }
}
