// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.content.Context;

public class RequestTracker {
    public RequestTracker(Context context, ClientSettings clientSettings, RenderRequest renderRequest, SessionStore sessionStore) {}
}
