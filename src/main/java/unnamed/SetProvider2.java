/*
 * On each get, returns a new immutable one-element set holding the provided handler paired with
 * ImmediateExecutor.INSTANCE. The set is checked with CommonUtils.checkNotNull before it is
 * returned.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class SetProvider2 implements Provider {
    public final ViewHolderBinding module;
    public final InjectionProvider<OnceActionHandler> provider;

    public SetProvider2(ViewHolderBinding viewHolderBinding, InjectionProvider<OnceActionHandler> injectionProvider) {
        this.module = viewHolderBinding;
        this.provider = injectionProvider;
    }

    @Override
    public final Object get() {
        OnceActionHandler handler = this.provider.get();
        Set set = Collections.singleton(new ExecutorHolder<>(handler, ImmediateExecutor.INSTANCE));
        CommonUtils.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }
}
