/*
 * Builds a new ContextService on each get() call, taking the TaskExecutor from appProvider and the
 * Context from contextProvider, in that order.
 */
package unnamed;

import android.content.Context;

public final class ContextServiceFactory implements ResultSource {

    public final Provider<TaskExecutor> appProvider;
    public final Provider<Context> contextProvider;

    public ContextServiceFactory(Provider<TaskExecutor> appProvider, Provider<Context> contextProvider) {
        this.appProvider = appProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        TaskExecutor appExecutor = appProvider.get();
        Context application = contextProvider.get();
        // No instance is cached, so two get() calls yield two separate services.
        ContextService service = new ContextService(appExecutor, application);
        return service;
    }

}
