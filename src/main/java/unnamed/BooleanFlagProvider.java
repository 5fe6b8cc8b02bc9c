/*
 * Supplies a Boolean flag from the global config registry, reading one key when the session store
 * holds a session and another when it does not.
 */
package unnamed;

public final class BooleanFlagProvider
  implements ResultSource
{
  public final Provider<SessionStore> params;
  
  public BooleanFlagProvider(Provider<SessionStore> params)
  {
    this.params = params;
  }
  
  @Override
  public final Object get()
  {
    // The store is asked on every get, so the result follows the session state at that moment.
    if (params.get().getSession() != null)
    {
      ConfigKey<Boolean> key = ConfigKeys.enabledWithSession;
      return Boolean.valueOf(ConfigRegistry.instance.flags.get(key).booleanValue());
    }
    ConfigKey<Boolean> key = ConfigKeys.enabledWithoutSession;
    return Boolean.valueOf(ConfigRegistry.instance.flags.get(key).booleanValue());
  }
}
