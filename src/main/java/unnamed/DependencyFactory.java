/*
 * Builds a new MediationComponent on each get() call by pulling one value from each of its eight
 * rl2 providers, in the order the constructor takes them. The constructor only stores the
 * providers, so nothing is resolved until get() is called. Whether each call receives fresh or
 * shared dependencies therefore depends on the providers.
 */
package unnamed;

import android.content.Context;

public final class DependencyFactory implements ResultSource {
  public final rl2<Context> contextProvider;
  public final rl2<ConfigSource> configProvider;
  public final rl2<PreferenceStore> prefsProvider;
  public final rl2<AdapterRegistry<AdWrapper, AdapterCallback>> adRequestProvider;
  public final rl2<EventReporter> eventProvider;
  public final rl2<AdLogger> loggerProvider;
  public final rl2<AdClock> clockProvider;
  public final rl2<TaskScheduler> schedulerProvider;

  public DependencyFactory(
      rl2<Context> contextProvider,
      rl2<ConfigSource> configProvider,
      rl2<PreferenceStore> prefsProvider,
      rl2<AdapterRegistry<AdWrapper, AdapterCallback>> adRequestProvider,
      rl2<EventReporter> eventProvider,
      rl2<AdLogger> loggerProvider,
      rl2<AdClock> clockProvider,
      rl2<TaskScheduler> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.prefsProvider = prefsProvider;
    this.adRequestProvider = adRequestProvider;
    this.eventProvider = eventProvider;
    this.loggerProvider = loggerProvider;
    this.clockProvider = clockProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public final Object get() {
    // Declared as Object by ResultSource, so callers holding the interface see no
    // MediationComponent type; every call builds a new one.
    return new MediationComponent(
        contextProvider.get(),
        configProvider.get(),
        prefsProvider.get(),
        adRequestProvider.get(),
        eventProvider.get(),
        loggerProvider.get(),
        clockProvider.get(),
        schedulerProvider.get());
  }
}
