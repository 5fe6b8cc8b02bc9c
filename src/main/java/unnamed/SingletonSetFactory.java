/*
 * Provides a one-element immutable set pairing the OnceActionHandler from its source with the
 * default app executor. Each get call builds a new set and checks it is non-null before returning
 * it.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class SingletonSetFactory implements ValueFactory {

    public final ValueSource<OnceActionHandler> source;

    public SingletonSetFactory(ViewModule viewModule, ValueSource<OnceActionHandler> source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        OnceActionHandler handler = this.source.get();
        Set set = Collections.singleton(new ExecutorHolder<>(handler, AppExecutors.defaultExecutor));
        CheckUtil.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }
}
