/*
 * Creates a new ContextSetSource on every get() call from the current values of three providers: a
 * TaskExecutor, a Context and a set of strings.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class ContextSetProviderFactory implements ResultSource {
    public final Provider<TaskExecutor> dependencyProvider;
    public final Provider<Context> contextProvider;
    public final Provider<Set<String>> setProvider;

    public ContextSetProviderFactory(Provider<TaskExecutor> dependencyProvider, Provider<Context> contextProvider, Provider<Set<String>> setProvider) {
        this.dependencyProvider = dependencyProvider;
        this.contextProvider = contextProvider;
        this.setProvider = setProvider;
    }

    @Override
    public final Object get() {
        // Each provider is queried fresh on every call, in executor, context, set order, so each
        // source gets whatever the providers return at that moment.
        return new ContextSetSource(this.dependencyProvider.get(), this.contextProvider.get(), this.setProvider.get());
    }
}
