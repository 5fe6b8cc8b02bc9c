/*
 * Builds a new ContextAwareHolder on every get call from the current values of a context provider
 * and an options provider, keeping nothing between calls.
 */
package unnamed;

import android.content.Context;

public final class ContextAwareFactory implements InjectionFactory {

    public final InjectionProvider<Context> contextProvider;
    public final InjectionProvider<AppOptions> optionsProvider;

    public ContextAwareFactory(InjectionProvider<Context> contextProvider,
                               InjectionProvider<AppOptions> optionsProvider){
        this.contextProvider = contextProvider;
        this.optionsProvider = optionsProvider;
    }

    /**
     * Both providers are queried on each call, so a changed options value shows up in the next
     * holder.
     */
    @Override
    public final Object get() {
        Context context = contextProvider.get();
        AppOptions opt = optionsProvider.get();
        return new ContextAwareHolder(context, opt);
    }
}
