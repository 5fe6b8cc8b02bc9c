/*
 * Builds a new AppInstanceIdParams on each get call from three providers, read in the order
 * tracker, executor, context.
 */
package unnamed;

import android.content.Context;

/** Creates an {@link AppInstanceIdParams} from its providers. */
public final class ProviderFactory
        implements ResultSource {
    public final Provider<UsageTracker> trackerProvider;
    public final Provider<TaskExecutor> schedulerProvider;
    public final Provider<Context> contextProvider;

    public ProviderFactory(
            Provider<UsageTracker> trackerProvider,
            Provider<TaskExecutor> schedulerProvider,
            Provider<Context> contextProvider) {
        this.trackerProvider = trackerProvider;
        this.schedulerProvider = schedulerProvider;
       this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached: each call asks every provider again, so whether instances are shared
        // depends on the providers themselves.
        return new AppInstanceIdParams(
        		 trackerProvider.get(),
        		 schedulerProvider.get(),
        		 contextProvider.get());
    }
}
