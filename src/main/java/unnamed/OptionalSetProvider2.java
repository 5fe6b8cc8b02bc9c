/*
 * Each get builds a set holding at most one ExecutorHolder, which pairs a DataSource2 with an
 * Executor; both are pulled from injected providers on every call.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class OptionalSetProvider2 implements hl2 {
    public final InjectionProvider<DataSource2> configProvider;
    public final InjectionProvider<Executor> executorProvider;
    public final InjectionProvider<JSONObject> jsonProvider;

    @Override
    public final Object get() {
        InjectionProvider<DataSource2> above = this.configProvider;
        DataSource2 dataSource2 = (DataSource2) above.get();
        InjectionProvider<Executor> executor = this.executorProvider;
        Executor executor1 = (Executor) executor.get();
        InjectionProvider<JSONObject> json = this.jsonProvider;
        Set emptySet;
        // The JSON value acts only as a switch and its contents are never read: null yields an
        // immutable empty set, and non-null yields an immutable one-element set. The data source
        // and executor are fetched even when the result is empty.
        if ((JSONObject) json.get() == null) {
            emptySet = Collections.emptySet();
        } else {
            emptySet = Collections.singleton(new ExecutorHolder<>(dataSource2, executor1));
        }

        // Both branches above produce a non-null set.
        l3.b(emptySet, "Cannot return null from a non-@Nullable @Provides method");
        return emptySet;
    }
    public OptionalSetProvider2(InjectionProvider<DataSource2> configDataProvider,
                                InjectionProvider<Executor> executorProvider,
                                InjectionProvider<JSONObject> jsonProvider
    ) {
        this.configProvider = configDataProvider;
        this.executorProvider = executorProvider;
        this.jsonProvider = jsonProvider;
    }
}
