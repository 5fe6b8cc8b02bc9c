/*
 * Provider-backed factory for Scheduler that holds six value providers. On every get call it reads
 * a current value from each and passes them in a fixed order to a new Scheduler. The factory
 * itself keeps no Scheduler, so each call builds a separate instance from whatever the providers
 * return at that moment.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class SchedulerFactory implements ProvidingFactory {
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<Executor> executorProvider;
    public final ValueProvider<SchedulerClock> clockProvider;
    public final ValueProvider<SchedulerConfig> configProvider;
    public final ValueProvider<SchedulerStore> storeProvider;
    public final ValueProvider<HashMap<String, SchedulerUnit>> mapProvider;
    // 构造函数 注入
    public SchedulerFactory(ValueProvider<Context> contextProvider,
                            ValueProvider<Executor> executorProvider,
                            ValueProvider<SchedulerClock> clockProvider,
                            ValueProvider<SchedulerConfig> configProvider,
                            ValueProvider<SchedulerStore> storeProvider,
                            ValueProvider<HashMap<String, SchedulerUnit>> mapProvider) {

        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.clockProvider = clockProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.mapProvider = mapProvider;
    }
    // 静态构造函数
    public static SchedulerFactory create(ValueProvider<Context> contextProvider,
                                          ValueProvider<Executor> executorProvider,
                                          ValueProvider<SchedulerClock> clockProvider,
                                          ValueProvider<SchedulerConfig> configProvider,
                                          ValueProvider<SchedulerStore> storeProvider,
                                          ValueProvider<HashMap<String, SchedulerUnit>> mapProvider){

        // Static shortcut taking the same six providers as the constructor; it adds no checks and
        // no caching.
        return new SchedulerFactory(contextProvider, executorProvider, clockProvider, configProvider, storeProvider, mapProvider);
    }

    @Override
    public final Object get() {
        // Providers are read in argument order (context, executor, clock, config, store, then the
        // unit map), each once per call. If any provider throws, no Scheduler is built.
        return new Scheduler(contextProvider.get(), executorProvider.get(), clockProvider.get(), configProvider.get(), storeProvider.get(), mapProvider.get());
    }
}
