/*
 * Builds a new ExecutorHolder from the callback listener and executor each time get is called.
 * Both are fetched from their providers on every call, and the result passes through a null check
 * with a provider-method message before it is returned.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ConfigExecutorFactory implements ResultSource {
    public final InstanceProvider<CallbackListener> configProvider;
    public final InstanceProvider<Executor> executorProvider;

    public ConfigExecutorFactory(InstanceProvider<CallbackListener> configProvider,
                                 InstanceProvider<Executor> executorProvider)
    {
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {

        CallbackListener config =  configProvider.get();
        Executor executor = executorProvider.get();
        ExecutorHolder result = new ExecutorHolder<>(config,executor);

        CommonUtils.checkNotNull(result,
                "Cannot return null from a non-@Nullable @Provides method");
        return result;

    }
}
