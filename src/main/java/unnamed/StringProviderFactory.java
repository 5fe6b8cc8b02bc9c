/*
 * Wraps the string drawn from its provider in a new StringHolder; the provider is queried on every
 * get call.
 */
package unnamed;

public final class StringProviderFactory implements ResultSource {
    public final Provider<String> stringProvider;

    public StringProviderFactory(Provider<String> provider) {
        this.stringProvider = provider;
    }

    @Override
    public final Object get() {
        String value = this.stringProvider.get();
        return new StringHolder(value);
    }
}
