/*
 * Provides an ExecutorHolder that wraps a new RequestTracker and pairs it with
 * ExecutorPool.defaultExecutor. The tracker is built on each call from the current Context,
 * ClientSettings, RenderRequest and SessionStore.
 */
package unnamed;

import android.content.Context;

public final class StorageProvider implements ResultSource {
    public final ViewHolderBinding module;
    public final Provider<Context> contextProvider;
    public final Provider<ClientSettings> configProvider;
    public final Provider<RenderRequest> timeProvider;
    public final Provider<SessionStore> sessionProvider;

    public StorageProvider(ViewHolderBinding module, Provider<Context> contextProvider, Provider<ClientSettings> configProvider, Provider<RenderRequest> timeProvider, Provider<SessionStore> sessionProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.timeProvider = timeProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        ClientSettings config = this.configProvider.get();
        RenderRequest request = this.timeProvider.get();
        SessionStore session = this.sessionProvider.get();
        // The four providers are read in a fixed order before construction, so each get() yields a
        // separate tracker built from the values current at that moment.
        ExecutorHolder holder = new ExecutorHolder<>(new RequestTracker(context, config, request, session), ExecutorPool.defaultExecutor);
        // Throws NullPointerException with this message if the holder is null, the check required
        // of a provider method that is not marked @Nullable.
        Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
        return holder;
    }
}
