/*
 * Each get pulls an Executor and a CoreConfig from their injected providers and returns a new
 * CoreConfigTask built from both, so every call yields a fresh task rather than a shared one.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorDataProvider implements hl2 {
    public final InjectionProvider<Executor> executorProvider;
    public final InjectionProvider<CoreConfig> daProvider;

    public ExecutorDataProvider(InjectionProvider<Executor> executorProvider,
                                InjectionProvider<CoreConfig> daProvider) {
        this.executorProvider = executorProvider;
        this.daProvider = daProvider;
    }

    @Override
    public final Object get() {
        InjectionProvider<Executor> executorProvider2 = this.executorProvider;
        Executor executor = (Executor) executorProvider2.get();
        CoreConfig config;
        InjectionProvider<CoreConfig> providerData = this.daProvider;
        config = (CoreConfig) providerData.get();
        return new CoreConfigTask(executor, config);
    }
}
