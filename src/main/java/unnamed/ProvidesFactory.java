/*
 * Supplies the module provider's instance on each get, failing through Preconditions.checkNotNull
 * with a message when that instance is null.
 */
package unnamed;

public final class ProvidesFactory implements ResultSource {
    public final ModuleProvider moduleProvider;

    public ProvidesFactory(ModuleProvider provider) {
        this.moduleProvider = provider;
    }

    @Override
    public final Object get() {
        Object object = this.moduleProvider.instance;
        Preconditions.checkNotNull(object, "Cannot return null from a non-@Nullable @Provides method");
        return object;
    }
}
