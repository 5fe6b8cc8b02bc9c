/*
 * Passes calls to the static Registries holder: getDefault returns Registries.DEFAULT, and
 * getNamed forwards its name and flag to Registries.named.
 */
package unnamed;

public final class DefaultRegistry implements RegistryApi {
    @Override
    public final Registry getDefault() throws CodecQueryException {
        return Registries.DEFAULT;
    }

    @Override
    public final Registry getNamed(String str, boolean flag) throws CodecQueryException {
        return Registries.named(str, flag);
    }
}
