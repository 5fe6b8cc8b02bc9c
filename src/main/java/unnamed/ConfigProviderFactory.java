/*
 * Builds a new SourceProviderFactory on each get() call from the SessionStore the provider returns
 * at that moment.
 */
package unnamed;

public final class ConfigProviderFactory implements ResultSource {
    public final Provider<SessionStore> provider;

    public ConfigProviderFactory(Provider<SessionStore> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new SourceProviderFactory(this.provider.get());
    }
}
