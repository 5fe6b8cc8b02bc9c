/*
 * On each get, pulls a config, clock, task and executor from the four injected providers and
 * builds a new Dispatcher with them in that order. The Dispatcher is returned directly, with no
 * CommonUtils.checkNotNull step.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DispatcherFactory implements Provider {
    public final InjectionProvider<Config> configProvider;
    public final InjectionProvider<Clock> clockProvider;
    public final InjectionProvider<Runnable> taskProvider;
    public final InjectionProvider<Executor> executorProvider;

    public DispatcherFactory(
            InjectionProvider<Config> configProvider,
            InjectionProvider<Clock> clockProvider,
            InjectionProvider<Runnable> taskProvider,
            InjectionProvider<Executor> executorProvider
    ) {
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.taskProvider = taskProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        Config config = this.configProvider.get();
        Clock clock = this.clockProvider.get();
        Runnable task = this.taskProvider.get();
        Executor executor = this.executorProvider.get();

        return new Dispatcher(config, clock, task, executor);
    }
}
