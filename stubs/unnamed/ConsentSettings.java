// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class ConsentSettings {
    public ConsentSettings(String text, String text2, RemoteConfig remoteConfig, DataSource dataSource, SessionStore sessionStore) {}
}
