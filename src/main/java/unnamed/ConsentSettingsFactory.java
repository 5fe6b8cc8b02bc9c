/*
 * Builds a new ConsentSettings from five injected providers each time get is called. Neither the
 * constructor nor create calls a provider, so every value is resolved on each get rather than at
 * construction. Whether two settings objects share a dependency depends only on what each provider
 * returns.
 */
package unnamed;

public final class ConsentSettingsFactory implements ResultSource {
  public final Provider<String> consentStringWriterProvider;
  public final Provider<String> fcConsentWriterProvider;
  public final Provider<RemoteConfig> iabConsentInfoWriterProvider;
  public final Provider<DataSource> consentHelperProvider;
  public final Provider<SessionStore> consentPreferencesProvider;

  public ConsentSettingsFactory(
      Provider<String> consentStringWriterProvider,
      Provider<String> fcConsentWriterProvider,
      Provider<RemoteConfig> iabConsentInfoWriterProvider,
      Provider<DataSource> consentHelperProvider, Provider<SessionStore> consentPreferencesProvider) {
    this.consentStringWriterProvider = consentStringWriterProvider;
    this.fcConsentWriterProvider = fcConsentWriterProvider;
    this.iabConsentInfoWriterProvider = iabConsentInfoWriterProvider;
    this.consentHelperProvider = consentHelperProvider;
    this.consentPreferencesProvider = consentPreferencesProvider;
  }

  /**
   * Static factory that only forwards its arguments, in the same order, to the constructor.
   */
  public static ConsentSettingsFactory create(
      Provider<String> consentStringWriterProvider,
      Provider<String> fcConsentWriterProvider,
      Provider<RemoteConfig> iabConsentInfoWriterProvider,
      Provider<DataSource> consentHelperProvider, Provider<SessionStore> consentPreferencesProvider) {
    return new ConsentSettingsFactory(
        consentStringWriterProvider,
        fcConsentWriterProvider,
        iabConsentInfoWriterProvider,
        consentHelperProvider,
        consentPreferencesProvider);
  }

  /**
   * Calls each provider exactly once, in field order, and passes the results to ConsentSettings by
   * position; the two String values share a type, so swapping them would still compile but would
   * mix up consent string and fc consent.
   */
  @Override
  public final Object get() {
    String consentString = consentStringWriterProvider.get();
    String fcConsent = fcConsentWriterProvider.get();
    RemoteConfig remoteConfig = iabConsentInfoWriterProvider.get();
    DataSource dataSource = consentHelperProvider.get();
    SessionStore sessionStore = consentPreferencesProvider.get();
    return new ConsentSettings(
        consentString,
        fcConsent,
        remoteConfig,
        dataSource,
        sessionStore
    );
  }
}
