/*
 * Returns the config given at construction. A null config makes get throw a NullPointerException,
 * because of the throw null, before the l3.b check runs.
 */
package unnamed;

public final class NonNullProvider implements hl2 {
    public final ProvidedConfig value;

    public NonNullProvider(ProvidedConfig config) {
        this.value = config;
    }

    @Override
    public final Object get() {
        ProvidedConfig t = this.value;
        if (t == null) {
            throw null;
        }
        l3.b(t, "Cannot return null from a non-@Nullable @Provides method");
        return t;
    }
}
