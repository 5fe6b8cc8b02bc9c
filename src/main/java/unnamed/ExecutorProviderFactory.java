/*
 * Builds an ExecutorHolder from an AppSettings and an Executor, each drawn from its own provider,
 * and rejects a null result.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorProviderFactory implements ResultSource {
    public final Provider<AppSettings> settingsProvider;
    public final Provider<Executor> executorProvider;

    public ExecutorProviderFactory(Provider<AppSettings> provider, Provider<Executor> provider2) {
        this.settingsProvider = provider;
        this.executorProvider = provider2;
    }

    @Override
    public final Object get() {
        // Both providers are queried on every call, so each get returns a newly built holder.
        AppSettings settings = this.settingsProvider.get();
        Executor executor = this.executorProvider.get();
        ExecutorHolder holder = new ExecutorHolder<>(settings, executor);
        Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
        return (ExecutorHolder) holder;
    }
}
