/*
 * Calls get on every source supplier and gathers the returned tasks in a list. It hands that list
 * to Observables.all and transforms the result on the stored executor with a CombineFunction,
 * which is given the same list and the input object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Executor;

public final class FutureCombiner<T> {
    public final Executor executor;
    public final Set<Supplier<? extends BundleWriter<T>>> sources;

    public FutureCombiner(Executor executor, Set<Supplier<? extends BundleWriter<T>>> set) {
        this.executor = executor;
        this.sources = set;
    }

    public final Task<T> combine(T obj) {
        ArrayList arrayList = new ArrayList(this.sources.size());
        for (Supplier<? extends BundleWriter<T>> supplier : this.sources) {
            Task<? extends BundleWriter<T>> submit = supplier.get();

            // With verbose logging on, each task gets a SignalTimingTask listener, run on
            // Threads.DEFAULT, holding its supplier and the clock time read after get returned.
            if (AdsLogFlags.verboseLoggingFlag.value().booleanValue()) {
                long now = Timing.GLOBAL.clock.now();
                submit.addListener(new SignalTimingTask(supplier, now), Threads.DEFAULT);
            }
            arrayList.add(submit);
        }

        return Observables.all(arrayList).transform(new CombineFunction(arrayList, obj), this.executor);
    }
}
