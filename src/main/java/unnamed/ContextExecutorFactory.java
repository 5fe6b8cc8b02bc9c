/*
 * Creates a new ContextTaskRunner on every get call. The context, runtime info, app options and
 * executor are drawn from their four providers in that order. Because the providers are stored
 * rather than their values, each call sees whatever the providers return at that moment.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ContextExecutorFactory  implements ResultSource {
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<RuntimeInfo> runtimeInfoProvider;
    public final InstanceProvider<AppOptions> optionsProvider;
    public final InstanceProvider<Executor> executorProvider;

    /**
     * Only stores the providers; nothing is fetched until get runs.
     */
    public ContextExecutorFactory(InstanceProvider<Context> contextProvider2,
    InstanceProvider<RuntimeInfo> runtimeInfoProvider, InstanceProvider<AppOptions> optionsProvider,
                                  InstanceProvider<Executor> executorProvider2)
    {
        this.contextProvider = contextProvider2;
        this.runtimeInfoProvider = runtimeInfoProvider;
        this.optionsProvider = optionsProvider;
        this.executorProvider = executorProvider2;
    }

    @Override
    public final Object get() {
       Context context = contextProvider.get();
       RuntimeInfo runtimeInfo = runtimeInfoProvider.get();
       AppOptions options = optionsProvider.get();
       Executor executor = executorProvider.get();

        Object result = new ContextTaskRunner(context,runtimeInfo,options,executor);
        return result;

    }
}
