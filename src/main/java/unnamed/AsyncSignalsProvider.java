/*
 * Supplies AsyncSignalsResult values asynchronously: each get() call submits a new
 * AsyncSignalsCallable, built with this provider, to the executor and returns the pending Task.
 */
package unnamed;

import android.content.Context;

public final class AsyncSignalsProvider implements Supplier<AsyncSignalsResult> {
    public final TaskExecutor executor;
    public final Context context;
    public final ClientSettings settingsStore;

    public AsyncSignalsProvider(TaskExecutor executor, Context context, ClientSettings settings) {
        this.executor = executor;
        this.context = context;
        this.settingsStore = settings;
    }

    @Override
    public final Task<AsyncSignalsResult> get() {
        return this.executor.submit(new AsyncSignalsCallable(this));
    }
}
