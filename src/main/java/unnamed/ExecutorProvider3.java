/*
 * Each get pulls an Executor and an AdSignalSource from their injected providers and returns a new
 * AdSignalTask wrapping both, so every call builds a separate task instance.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorProvider3 implements hl2 {
    public final InjectionProvider<Executor> executorProvider;
    public final InjectionProvider<AdSignalSource> fdProvider;

    @Override
    public final Object get() {

        InjectionProvider<Executor> MethodParams = this.executorProvider;
        Executor executor = (Executor) MethodParams.get();
        InjectionProvider<AdSignalSource> InjectionProvider =
                this.fdProvider;
        AdSignalSource source = (AdSignalSource) InjectionProvider.get();
        return new AdSignalTask(executor, source);
    }

    public ExecutorProvider3(
            InjectionProvider<Executor> executorProvider,
            InjectionProvider<AdSignalSource> fdProvider
    ) {
        this.executorProvider = executorProvider;
        this.fdProvider = fdProvider;
    }
}
