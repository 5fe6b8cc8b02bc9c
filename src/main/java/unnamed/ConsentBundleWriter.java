/*
 * Holds a consent string, an fc consent string and a consent-info Bundle, and copies all three
 * into a caller's Bundle under fixed keys when writeTo is called.
 */
package unnamed;

import android.os.Bundle;

public final class ConsentBundleWriter implements BundleWriter {
  public final String consentStringWriterProvider;
  public final String fcConsentWriterProvider;
  public final Bundle iabConsentInfoWriterProvider;
  public ConsentBundleWriter(
      String consentStringWriterProvider,
      String fcConsentWriterProvider, Bundle iabConsentInfoWriterProvider,
      ConsentHelper consentHelperProvider) {
    this.consentStringWriterProvider = consentStringWriterProvider;
    this.fcConsentWriterProvider = fcConsentWriterProvider;
    this.iabConsentInfoWriterProvider = iabConsentInfoWriterProvider;
  }

  /**
   * The argument must be an android Bundle, or the first cast throws ClassCastException; any
   * values already stored under these three keys are replaced.
   */
  @Override
  public void writeTo(Object bundle) {
    ((Bundle) bundle).putString("consent_string",consentStringWriterProvider);
    ((Bundle) bundle).putString("fc_consent",fcConsentWriterProvider);
    ((Bundle) bundle).putBundle("iab_consent_info",iabConsentInfoWriterProvider);
  }
}
