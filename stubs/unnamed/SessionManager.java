// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.content.Context;
import android.view.View;

public class SessionManager {
    public SessionManager(Context a, AppConfig b, SessionStore c, Object d) {}
    public boolean isAvailable(Context a) { return false; }
    public void registerView(OmidSession a, View b) {}
    public void startSession(OmidSession a) {}
    public OmidSession createSession(String a, Object b, String c, String d, String e, String f) { return null; }
}
