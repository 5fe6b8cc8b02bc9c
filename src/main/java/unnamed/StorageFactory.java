/*
 * Creates a new ContextStorage on every get from the current context and name provider values, so
 * nothing is shared between calls.
 */
package unnamed;

import android.content.Context;

public final class StorageFactory implements ResultSource {
    public final Provider<Context> contextProvider;
    public final Provider<String> nameProvider;

    public StorageFactory(Provider<Context> contextProvider, Provider<String> nameProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
    }

    @Override
    public final Object get() {
        return new ContextStorage(this.contextProvider.get(), this.nameProvider.get());
    }
}
