package unnamed;

/**
 * Factory that hands out the value of its provider, which must not be null.
 */
public final class NonNullProvider2 implements ResultSource {
  public final ProvidesModule module;
  public final Provider<ProvidedObject> valueProvider;

  public NonNullProvider2(ProvidesModule module, Provider<ProvidedObject> valueProvider) {
    this.module = module;
    this.valueProvider = valueProvider;
  }

  @Override
  public final Object get() {
    // The check runs on every call rather than once, since the provider may give a different value
    // each time.
    ProvidedObject value = valueProvider.get();
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
