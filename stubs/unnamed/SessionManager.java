// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.content.Context;
import android.view.View;

public class SessionManager {
    public SessionManager(Context context, AppConfig appConfig, SessionStore sessionStore, Object value) {}
    public boolean isAvailable(Context context) { return false; }
    public void registerView(OmidSession omidSession, View view) {}
    public void startSession(OmidSession omidSession) {}
    public OmidSession createSession(String text, Object value, String text2, String text3, String text4, String text5) { return null; }
}
