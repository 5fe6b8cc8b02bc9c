/*
 * A factory that on each get wraps the current RemoteConfig with the default executor in a new
 * ExecutorHolder; the module argument is not kept.
 */
package unnamed;

public final class ProvidedObjectFactory
  implements ResultSource
{
  public final Provider<RemoteConfig> provider;
  
  public ProvidedObjectFactory(ModuleProvider module, Provider<RemoteConfig> provider)
  {
    this.provider = provider;
  }
  
  @Override
  public final Object get()
  {
    RemoteConfig config = provider.get();
    ExecutorHolder holder = new ExecutorHolder<>(config, ProviderDefaults.defaultExecutor);
    Preconditions.checkNotNullWithMessage(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }
}
