/*
 * On every get, builds a new ExecutorHolder that pairs a freshly fetched callback with a freshly
 * fetched executor. The holder is passed through CommonUtils.checkNotNull with the @Provides
 * message before it is returned.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CallbackWrapperProvider implements Provider {
    public final InjectionProvider<Callback> callbackProvider;
    public final InjectionProvider<Executor> executorProvider;

    public CallbackWrapperProvider(InjectionProvider<Callback> callbackP, InjectionProvider<Executor> executorP) {
        this.callbackProvider = callbackP;
        this.executorProvider = executorP;
    }

    @Override
    public final Object get() {
        Callback callback = this.callbackProvider.get();
        Executor executor = this.executorProvider.get();

        ExecutorHolder holder = new ExecutorHolder<>(callback, executor);
        CommonUtils.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
        return holder;
    }
}
