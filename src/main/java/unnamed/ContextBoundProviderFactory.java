/*
 * Creates a new ContextTaskProvider on every get() call, pulling the Context and TaskExecutor from
 * their providers at call time rather than at construction.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundProviderFactory implements ResultSource {
    public final Provider<Context> contextProvider;
    public final Provider<TaskExecutor> dependencyProvider;

    public ContextBoundProviderFactory(Provider<Context> contextProvider, Provider<TaskExecutor> dependencyProvider) {
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public final Object get() {
        return new ContextTaskProvider(this.contextProvider.get(), this.dependencyProvider.get());
    }
}
