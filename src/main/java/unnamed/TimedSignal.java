/*
 * Pairs a pending signal result with a clock and fixes an absolute deadline: the time at
 * construction plus the timeout, so 1000 plus 250 gives 1250.
 */
package unnamed;

public final class TimedSignal<S extends BundleWriter<?>> {
    public final FutureResult<S> source;
    public final TimeSource clock;
    public final long deadline;

    public TimedSignal(FutureResult<S> source, long timeoutMillis, TimeSource clock) {
        this.source = source;
        this.clock = clock;
        this.deadline = clock.now() + timeoutMillis;
    }
}
