/*
 * Factory that builds a new ExecutorComponent on each get call from whatever its context, executor
 * and serializer providers return at that moment.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ExecutorProvider2 implements ResultSource
{
    public final Provider<Context> contextProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<PayloadSerializer> serializerProvider;

    public ExecutorProvider2(Provider<Context> contextProvider, Provider<Executor> executorProvider,
                                          Provider<PayloadSerializer> serializerProvider)
    {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.serializerProvider = serializerProvider;
    }

    @Override
    public final Object get()
    {
        // The providers are read here, not in the constructor, so each call sees their current
        // values; the Object return type satisfies ResultSource.
        return new ExecutorComponent(
                contextProvider.get(), executorProvider.get(), serializerProvider.get());
    }
}
