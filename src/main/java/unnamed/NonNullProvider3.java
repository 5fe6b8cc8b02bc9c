package unnamed;

/** Provides the module's host, which must not be null. */
public final class NonNullProvider3 implements ResultSource
{
    public final ViewHolderBinding module;

    public NonNullProvider3(ViewHolderBinding module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        BindingHost host = module.host;
        // A null host throws with this message instead of being returned.
        Preconditions.checkNotNull(host, "Cannot return null from a non-@Nullable @Provides method");
        return host;
    }
}
