/*
 * Returns an empty set when the config provider yields null. Otherwise it returns a one-element
 * set holding an ExecutorHolder of the data source and the executor.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class OptionalSetProvider implements ResultSource {
    public final Provider<DataSource2> dataProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<JSONObject> configProvider;

    public OptionalSetProvider(Provider<DataSource2> dataProvider, Provider<Executor> executorProvider, Provider<JSONObject> configProvider) {
        this.dataProvider = dataProvider;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        // Both providers are called before the config check, so their get calls happen even when
        // the empty set is returned.
        DataSource2 dataSource2 = dataProvider.get();
        Executor executor = executorProvider.get();
        Set set;
        if (((JSONObject) configProvider.get()) == null) {
            set = Collections.emptySet();
        } else {
            set = Collections.singleton(new ExecutorHolder<>(dataSource2, executor));
        }
        // The message mirrors the provider-method contract, and the set is checked before it is
        // returned.
        CommonUtils.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return (Set) set;
    }
}
